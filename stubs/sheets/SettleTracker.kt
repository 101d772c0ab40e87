// Stand-in for material's shrunk side-sheet settling tracker (SettleTracker): it keeps the state a
// settling sheet heads for and posts one settle step (settleStep) at a time on the sheet's view.
package sheets

import android.view.View

class SettleTracker(@JvmField val behavior: Any, @JvmField val view: View?) {
    @JvmField
    var posted = false

    @JvmField
    var targetState = 0

    /** The drag helper moving the sheet while it settles; its owner sets it. */
    @JvmField
    var dragHelper: androidx.customview.widget.ViewDragHelper? = null

    /** The step that moves the sheet on; its owner sets it. */
    @JvmField
    var settleStep: Runnable? = null

    fun scheduleSettle(state: Int) {
        targetState = state
        val step = settleStep
        if (!posted && view != null && step != null) {
            view.postOnAnimation(step)
            posted = true
        }
    }
}
