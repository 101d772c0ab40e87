/*
 * Maps a numbered variant to one reaction of the Azure SSO screen to a sign-in outcome. Variants
 * 0, 3 and 5 open the start menu. Variants 2 and 4 put the invalid-login message on the screen's
 * view model. Variant 1 stores a Boolean as text under the keep_con_92sJf9238S preference, and any
 * other number starts a sign-in for the AuthPolicy it receives.
 */
package app.auth.callbacks

import app.photo.ImageLoader2
import auth.AccountManager
import auth.AuthPolicy
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R
import features.azure_sso.ui.screens.StartAzureSSOScreen

class AzureSsoResultHandler(val screen: StartAzureSSOScreen, val num: Int) : (Any?) -> Any {
    override fun invoke(it: Any?): Any = when(num) {
        0 -> {
            StartAzureSSOScreen.openStartMenu(screen)
        }

        1 -> {
            // Throws ClassCastException unless the argument is a non-null Boolean; for example,
            // true is passed on as the text "true".
            val success = it as Boolean
            MainActivity.prefs?.F("keep_con_92sJf9238S", success.toString())
            Unit
        }
        2 -> {
            StartAzureSSOScreen.getViewModel(screen).setErrorMessage(screen.resources.getString(R.string.alert_login_invalido))
        }
        3 -> { StartAzureSSOScreen.openStartMenu(screen) }
        4 -> {
            StartAzureSSOScreen.getViewModel(screen).setErrorMessage(screen.resources.getString(R.string.alert_login_invalido))
        }
        5 -> { StartAzureSSOScreen.openStartMenu(screen) }
        else -> {
            // onCancel and onHelp reach this branch only when num is outside 0 to 5; an argument
            // that is not an AuthPolicy throws ClassCastException.
            val policy = it as AuthPolicy
            StartAzureSSOScreen.getViewModel(screen).setLoading(true)
            ImageLoader2.track(screen, 283)
            // MsalAuthCallback variant 1 reports back to this class: errors as variant 4 and
            // successes as variant 5.
            AccountManager.signIn(screen, policy, MsalAuthCallback(screen, 1))
            Unit
        }
    }

    /** The register button: sign-up. */
    fun onCancel(): Any = invoke(AuthPolicy.SIGNUP)

    /** The first-signup button: the sign-up-or-sign-in flow. */
    fun onHelp(): Any = invoke(AuthPolicy.SIGNIN)
}
