package actions

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/**
 * An activity's back-press callback; kind 0, the sign-in screen's, steps aside: it disables itself and
 * passes the press on to the next handler, as the password recovery screen's back does.
 */
class ActionLambda(val activity: ComponentActivity, val kind: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        callback.isEnabled = false
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
