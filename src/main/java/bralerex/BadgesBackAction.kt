package bralerex

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/**
 * The back press of a badges screen: the callback steps aside and the screen closes. kind tells
 * the screens apart (0 the badges screen, 1 the compat one); both close the same way.
 */
class BadgesBackAction(
    private val activity: ComponentActivity,
    private val kind: Int,
) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        callback.isEnabled = false
        activity.finish()
    }
}
