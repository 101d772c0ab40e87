/*
 * Performs the login POST and suspends until one of the two request callbacks resumes the
 * coroutine. It then turns the raw result into a user through the view model. The recaptcha token
 * comes in from the caller, normally TokenHandler after a recaptcha task has succeeded.
 */
package app.login2

import android.content.Context
import android.os.Build
import app.auth.callback.AuthManager
import app.auth.callback.ErrorResponseCallback
import app.auth.callback.UserLoginCallback
import app.photo.ImageLoader2
import gb.ApiRequest
import models.user.UserModel
import org.json.JSONException
import org.json.JSONObject
import utils.repository.model.ApiResponse

internal suspend fun loginRequest(viewModel: LoginViewModel, context: Context, token: String): UserModel? {
    // The email field is filled from getToken() and the password field from username.value, so
    // both must be set before this is called.
    val emailLogin = viewModel.getToken()
    val pass = viewModel.username.value
    val rawResponse = kotlin.coroutines.suspendCoroutine<Any?> { cont ->
        AuthManager.markTemporaryLogin(context)
        val loginJson = JSONObject()
        try {
            loginJson.put("email", emailLogin)
            loginJson.put("password", pass)
            loginJson.put("g_recaptcha_token_android", token)
            loginJson.put("os", "2")
            loginJson.put("osv", Build.VERSION.SDK_INT)
            loginJson.put("dev", ImageLoader2.deviceName())
            loginJson.put("apv", "4.53.0")
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        ApiRequest(context).let { req ->
            req.jsonBody = loginJson.toString()
            // Both callbacks receive cont. Whichever fires supplies the value that becomes
            // rawResponse.
            req.successCallback = UserLoginCallback(viewModel.repository, cont, context)
            req.failureCallback = ErrorResponseCallback(cont, context)
            req.sendPostRequest("autenticacao/login")
        }
    }
    // rawResponse must be an ApiResponse; any other value makes this cast throw.
    return viewModel.handleUserResponse(rawResponse as ApiResponse<*>)
}
