package ssoscreen

import app.auth.callbacks.RecaptchaTokenFetcher
import features.azure_sso.ui.screens.StartAzureSSOScreen
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** What the SSO screen does once it is shown: forget the saved user and get its reCAPTCHA client. [completion] is unused. */
class ScreenStartEffect(
    private val screen: StartAzureSSOScreen,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RecaptchaTokenFetcher(screen)()
    }
}
