/*
 * Sends the email-recovery request and suspends until a callback resumes it with an ApiResponse.
 * It then reports the outcome both as a message on the view model and as a Boolean return value.
 */
package app.login2

import android.content.Context
import app.auth.callback.ErrorMessageCallback
import app.auth.callback.SuccessMessageCallback
import gb.ApiRequest
import org.json.JSONObject
import utils.repository.model.ApiResponse
import java.util.Hashtable

internal suspend fun recoverEmailRequest(viewModel: LoginViewModel, context: Context, token: String): Boolean {
    val emailToken = viewModel.getToken()
    val resp = kotlin.coroutines.suspendCoroutine<Any?> { cont ->
        val recoverBody = Hashtable<String, String>().apply {
            put("email", emailToken)
            put("g_recaptcha_token_android", token)
        }
        ApiRequest(context, 287).let { req ->
            req.jsonBody = JSONObject(recoverBody as Map<*, *>).toString()
            req.successCallback = SuccessMessageCallback(cont, context)
            req.failureCallback = ErrorMessageCallback(cont, context)
            req.sendPostRequest("autenticacao/recuperaremail")
        }
    } as ApiResponse<*>

    // Both branches call setErrorMessage, so the success text appears through the same message
    // channel as errors.
    return when (resp) {
        is ApiResponse.Success<*> -> {
            // The success payload must be a String, or this cast throws.
            viewModel.setErrorMessage(resp.data as String)
            true
        }
        is ApiResponse.Error -> {
            viewModel.setErrorMessage(resp.errorModel.message)
            false
        }
    }
}
