/*
 * Suspends until a reCAPTCHA tasks client exists for the Azure SSO screen, then stores it on the
 * screen's view model. It first makes sure MainActivity.prefs is set, passes two user keys to G,
 * and passes the keep_con_92sJf9238S key with "false" to F. It then waits on the Tasks result and
 * records tracking event 281.
 */
package app.auth.callbacks

import app.photo.ImageLoader2
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.MyApplication
import com.airbnb.lottie.network.c_2
import com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore
import com.google.android.recaptcha.Recaptcha
import features.azure_sso.ui.screens.StartAzureSSOScreen
import kotlin.coroutines.suspendCoroutine

class RecaptchaTokenFetcher(private val screen: StartAzureSSOScreen) {

    suspend operator fun invoke() {

        // prefs is created from the application context when it is null, so the calls below have a
        // store to work on.
        if (MainActivity.prefs == null) {
            MainActivity.prefs = PreferencesStore(MyApplication.instance?.applicationContext)
        }
        MainActivity.prefs.G("prts:user:11FsERsC$*sdaQ!2")
        MainActivity.prefs.G("prts:usertemporary:11FsERsC$*sdaQ!2")
        MainActivity.prefs.F("keep_con_92sJf9238S", "false")

        // The coroutine resumes once, from either the success listener or the failure listener,
        // and the result is then cast to RecaptchaResult.
        val recaptchaClient = suspendCoroutine<Any?> { continuation ->
            Recaptcha.getTasksClient(
                screen.application,
                "YOUR_RECAPTCHA_SITE_KEY"
            )
                .addOnSuccessListener(c_2(ResponseHandler(continuation, 0), 4))
                .addOnFailureListener(AsyncFailureHandler(continuation, 0))
        } as RecaptchaResult

        StartAzureSSOScreen.getViewModel(screen).recaptchaClient.value = recaptchaClient.client
        ImageLoader2.track(screen, 281)
    }
}
