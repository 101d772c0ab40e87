// Stands in for the package-private action-mode state of appcompat's AppCompatDelegateImpl, under the shrunk member
// names the code reads: the action mode popup (d0) and the runnable that shows it (e0), the window (t), the context
// view (c0) and its fade animation (f0), the app's callback (y), the current action mode (b0) and the sub-decor
// (h0); J updates the back-press callback, which the served delegate keeps for itself.
package androidx.appcompat.app

import android.view.View
import android.view.Window
import android.widget.PopupWindow
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.ActionBarContextView
import androidx.core.view.M_2

class ActionModeDelegate(@JvmField val t: Window, @JvmField val y: AppCompatCallback?) {
    @JvmField var d0: PopupWindow? = null
    @JvmField var e0: Runnable? = null
    @JvmField var c0: ActionBarContextView? = null
    @JvmField var f0: M_2? = null
    @JvmField var b0: ActionMode? = null
    @JvmField var h0: View? = null

    /** Whether the back press should end an action mode now; told to the window's callback by the served delegate. */
    @JvmField var backEndsActionMode = false

    fun J() {
        backEndsActionMode = b0 != null
    }
}

/** The fade-out listener (kind 2) of an ending action mode: hides the context view once faded. */
class s_2(private val owner: com.airbnb.lottie.network.d_2, private val kind: Int) : androidx.core.view.ViewPropertyAnimatorListenerAdapter() {
    override fun onAnimationEnd(view: View) {
        val delegate = owner.second as ActionModeDelegate
        delegate.c0?.visibility = View.GONE
        delegate.d0?.dismiss() ?: (delegate.c0?.parent as? View)?.let { androidx.core.view.ViewCompat.requestApplyInsets(it) }
        delegate.c0?.killMode()
        delegate.f0?.d(null)
        delegate.f0 = null
        androidx.core.view.ViewCompat.requestApplyInsets(delegate.h0 ?: return)
    }
}
