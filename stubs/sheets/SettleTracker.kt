// Stand-in for material's shrunk side-sheet settling tracker (SettleTracker): it keeps the state a
// settling sheet heads for and posts one settle step at a time on the sheet's view.
package sheets

import android.view.View
import tasks.TaskRunner

class SettleTracker(@JvmField val behavior: Any, @JvmField val view: View?) {
    @JvmField
    var posted = false

    @JvmField
    var targetState = 0

    fun scheduleSettle(state: Int) {
        targetState = state
        if (!posted && view != null) {
            view.postOnAnimation(TaskRunner(this, 20))
            posted = true
        }
    }
}
