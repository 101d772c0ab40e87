/*
 * Checks the entered email, then runs a recaptcha LOGIN task and suspends until the recaptcha
 * chain finishes. On success, TokenHandler with kind 0 sends the email-recovery request.
 */
package app.login2

import android.content.Context
import android.widget.Toast
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.airbnb.lottie.network.d_2
import app.photo.ImageLoader2
import app.ui.SuccessListenerAdapter
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun recaptchaEmailSubmit(viewModel: LoginViewModel, context: Context) {
    // The empty check runs before the format check, so a blank field shows the "put your email"
    // message. Both early returns leave inProgress untouched.
    if (viewModel.getToken().isEmpty()) {
        viewModel.setErrorMessage("Coloque seu e-mail aqui")
        return
    }
    if (!ImageLoader2.isValidEmail(viewModel.getToken())) {
        viewModel.setErrorMessage("Coloque um e-mail valido aqui")
        return
    }
    viewModel.inProgress.value = true

    // The coroutine suspends until TokenHandler or the failure listener resumes it. When there is
    // no client, it resumes with null at once. The resumed value is not used.
    suspendCoroutine<Any?> { cont ->
        Toast.makeText(context, "Enviando...", Toast.LENGTH_SHORT).show()

        (viewModel.recaptchaClient.value as RecaptchaTasksClient?)?.executeTask(RecaptchaAction.LOGIN)
            ?.addOnSuccessListener(SuccessListenerAdapter(TokenHandler(cont, viewModel, context, 0)))
            ?.addOnFailureListener(d_2(viewModel, cont))
            ?: cont.resume(null)
    }

    // Runs only after the suspension has ended, so progress stays visible during the recaptcha
    // task and the recovery request.
    viewModel.setInProgress(false)
}
