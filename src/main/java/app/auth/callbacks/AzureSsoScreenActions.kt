/*
 * Runs one Azure SSO screen action chosen by num. Variant 0 asks in a dialog whether to resend the
 * confirmation email. Variant 3 starts the reCAPTCHA login and builds variants 1 and 2 itself as
 * its success and error follow-ups, so those two run later from that coroutine rather than from a
 * button. Variant 4 starts the MSAL sign-in, whose results reach MsalAuthCallback variant 0. Any
 * other number returns the LoginViewModel held in the screen's view-model store, so repeated calls
 * give the same instance while that store lives.
 */
package app.auth.callbacks

import app.photo.ImageLoader2
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import auth.AccountManager
import app.login2.LoginViewModel
import app.login2.recaptchaLogin
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R
import br.talvoria.flamengo.StartMenuActivity
import features.azure_sso.ui.screens.StartAzureSSOScreen
import kotlinx.coroutines.launch

class AzureSsoScreenActions(val screen: StartAzureSSOScreen, val num: Int) : () -> Any? {
    override fun invoke(): Any? = when(num) {
        0 -> {
            val builder = AlertDialog.Builder(screen, R.style.DialogTheme)
            builder.setMessage(screen.resources.getString(R.string.ALERTA_REENVIAR_EMAIL_CONFIRMACAO))
            builder.setPositiveButton(
                screen.resources.getString(R.string.BOTAO_REENVIAR_EMAIL),
                ConfirmClickListener(screen, 0)
            )
            builder.setNegativeButton(
                screen.resources.getString(R.string.BOTAO_CANCELAR),
                DialogDismissHandler(0)
            )
            builder.show()
            Unit
        }
        1 -> {
            // Variants 1 and 2 run after recaptchaLogin finishes, with the screen captured when
            // variant 3 built them.
            val screen = screen

            StartAzureSSOScreen.getViewModel(screen).setLoading(true)

            MainActivity.prefs?.F("keep_con_92sJf9238S", "true")
            // finish only schedules the close, so the start menu is still launched from this
            // screen below.
            screen.finish()

            val intent = Intent(screen, StartMenuActivity::class.java)
            intent.putExtra("jumpProfile", true)
            // CLEAR_TOP reuses an existing StartMenuActivity and closes the activities above it
            // instead of stacking a new copy; jumpProfile tells it to go on to the profile.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            screen.startActivity(intent)
        }
        2 -> {
            StartAzureSSOScreen.getViewModel(screen).setLoading(false)
        }

        3 -> {

            val screen = screen

            StartAzureSSOScreen.getViewModel(screen).setLoading(true)
            MainActivity.prefs.F("keep_con_92sJf9238S", "true")
            ImageLoader2.track(screen, 284)

            // Assumes uiState holds the LoginViewModel; any other value throws ClassCastException.
            val viewModel = screen.uiState.value as LoginViewModel
            val onSuccess = AzureSsoScreenActions(screen, 1)
            val onError = AzureSsoScreenActions(screen, 2)
            // Launched in viewModelScope, the login outlives this call and is cancelled only when
            // the view model is cleared.
            viewModel.viewModelScope.launch {
                recaptchaLogin(viewModel, screen, { onSuccess() }, { onError() })
            }
            Unit
        }
        4 -> {
            StartAzureSSOScreen.getViewModel(screen).setLoading(true)
            ImageLoader2.track(screen, 282)

            AccountManager.signIn(
                screen,
                MsalAuthCallback(screen, 0)
            )
            Unit
        }
        else -> ViewModelProvider(
            screen.viewModelStore,
            screen.defaultViewModelProviderFactory,
            screen.defaultViewModelCreationExtras
        ).get(LoginViewModel::class.java)
    }

    /** Runs this action (the Azure SSO screen's buttons call it so). */
    fun onBack(): Any? = invoke()
}
