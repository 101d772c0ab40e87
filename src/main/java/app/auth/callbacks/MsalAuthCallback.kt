/*
 * Receives MSAL sign-in outcomes for the Azure SSO screen in two variants. Variant 0 serves the
 * sign-in started by AzureSsoScreenActions variant 4, and the other variant serves the policy
 * sign-in started by AzureSsoResultHandler. A cancel or an error clears the loading flag. An error
 * other than the B2C cancel also shows the invalid-login message. A success sets the
 * keep_con_92sJf9238S preference to "true", loads the user, then opens the start menu through a
 * handler.
 */
package app.auth.callbacks

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.login2.LoginViewModel
import app.login2.loadUser
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.exception.MsalException
import logging.Logger2
import features.azure_sso.ui.screens.StartAzureSSOScreen
import kotlinx.coroutines.launch

class MsalAuthCallback(val screen: StartAzureSSOScreen, val num: Int) : AuthenticationCallback {
    override fun onCancel() {
        when(num) {

            0 -> {
                Log.e("asdas", "1")
                StartAzureSSOScreen.getViewModel(screen).setLoading(false)

            }

            else -> {
                StartAzureSSOScreen.getViewModel(screen).setLoading(false)

            }
        }
    }

    override fun onError(exception: MsalException?) {
        when(num) {

            0 -> {
                Logger2.log(exception.toString())
                // With a null exception, neither the message nor the loading reset runs.
                exception?.let {
                    // AADB2C90091 is reported when the user cancels the B2C flow; no error is shown for it
                    if (it.message?.lowercase()?.contains("AADB2C90091".lowercase()) == false) {
                        AzureSsoResultHandler(
                            screen,
                            2
                        ).invoke(it)
                    }
                    StartAzureSSOScreen.getViewModel(screen).setLoading(false)
                }
            }

            else -> {
                Logger2.log(exception.toString())
                exception?.let {
                    if (it.message?.lowercase()
                            ?.contains("AADB2C90091".lowercase()) == false
                    ) {
                        // Handler variant 4 shows the same invalid-login message that variant 0
                        // reaches through handler variant 2.
                        AzureSsoResultHandler(screen, 4).invoke(it)
                    }
                    StartAzureSSOScreen.getViewModel(screen).setLoading(false)
                }
            }
        }
    }

    override fun onSuccess(authenticationResult: IAuthenticationResult?) {
        when(num) {

            0 ->  {
                MainActivity.prefs.F("keep_con_92sJf9238S", "true")
                val view = StartAzureSSOScreen.getViewModel(screen)
                val callback = AzureSsoResultHandler(screen, 3)

                // loadUser runs in the view model's scope and then calls handler variant 3, which
                // opens the start menu.
                view.viewModelScope.launch {
                    loadUser(view, screen) { callback(it) }
                }
            }
            else ->  {
                Toast.makeText(
                    screen,
                    screen.resources.getString(R.string.b2c_auth_sucess),
                    Toast.LENGTH_SHORT
                ).show()
                MainActivity.prefs.F("keep_con_92sJf9238S", "true")

                // Unlike variant 0, this variant takes the view model from uiState and throws
                // ClassCastException if that holds anything else.
                val view = screen.uiState.value as LoginViewModel
                val callback = AzureSsoResultHandler(screen,5)

                view.viewModelScope.launch {
                    loadUser(view, screen) { callback(it) }
                }
            }
        }
    }
}
