package lambdas

import androidx.activity.ComponentActivity
import app.passwordchange.viewmodel.PasswordChangeViewModel
import features.delete_account.ui.screens.ensureViewModel

/**
 * A screen's start action; [kind] picks it. Kind 0 (the deletion screen) clears the error left
 * from before, so a screen that comes back starts without it.
 */
class ScreenLambda(private val activity: ComponentActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.ensureViewModel<PasswordChangeViewModel>().errorState.value = null
        }
    }
}
