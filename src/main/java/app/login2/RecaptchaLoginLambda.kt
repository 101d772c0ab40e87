/*
 * Runs one skip-registration login: it guards against re-entry, gets a reCAPTCHA token, sends it
 * to the repository, and reports the result through the success or failure callback.
 */
package app.login2

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import com.google.android.recaptcha.RecaptchaTasksClient
import utils.repository.model.ApiResponse

internal suspend fun recaptchaLogin(
        viewModel: LoginViewModel,
        context: Context,
        onAuthSuccess: () -> Unit,
        onAuthFailure: () -> Unit
    ) {

        // This return sits before the try, so the finally block does not clear the flag that a
        // running call still owns.
        if (viewModel.inProgress.value == true) {
            return
        }
        try {
            val recaptchaClient = viewModel.recaptchaClient.value as RecaptchaTasksClient?
            if (recaptchaClient == null) {
                onAuthFailure()
                viewModel.setErrorMessage("Desculpe rubro-negro, não conseguimos autenticar seu dispositivo!")
                return
            }
            viewModel.inProgress.value = true
            // A null token from a failed task is still sent to skipRegistration.
            val recaptchaToken = viewModel.executeRecaptcha(recaptchaClient)
            val authResponse = viewModel.repository.skipRegistration(
                context,
                recaptchaToken
            )

            if (viewModel.isSuccessfulResponse(authResponse as ApiResponse<*>)) {
                onAuthSuccess()
            } else {
                onAuthFailure()
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            onAuthFailure()
            viewModel.setErrorMessage("Desculpe rubro-negro, não conseguimos autenticar seu dispositivo!")
        } finally {
            // Clears the flag on every exit path after the in-progress check, including the exception path.
            viewModel.setInProgress(false)
        }
    }
