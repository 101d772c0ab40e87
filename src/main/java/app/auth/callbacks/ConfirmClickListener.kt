package app.auth.callbacks

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.login2.recaptchaEmailSubmit
import features.azure_sso.ui.screens.StartAzureSSOScreen
import kotlinx.coroutines.launch

/**
 * The sign-in screen's confirm buttons; kind 0 sends the e-mail again (to the address typed on
 * the screen) and closes the dialog.
 */
class ConfirmClickListener(val screen: StartAzureSSOScreen, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel = StartAzureSSOScreen.getViewModel(screen)
        if (kind == 0) viewModel.viewModelScope.launch { recaptchaEmailSubmit(viewModel, screen) }
        dialog.dismiss()
    }
}
