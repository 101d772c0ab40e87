package actions

import androidx.activity.ComponentActivity

/** An action a screen's content runs on its activity; kind 1 is the back action. */
class ActivityAction(val activity: ComponentActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
