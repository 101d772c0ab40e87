/*
 * Turns a callback value into a result that resumes a suspended caller, with kind choosing how the
 * value is read. Kind 0 wraps a reCAPTCHA client, and kind 1 passes a token through or fails when
 * it is null. Any other kind turns a JSON reply into a UserResponse.
 */
package app.auth.callbacks

import api.response.UserResponse
import com.google.android.recaptcha.RecaptchaTasksClient
import kotlin.coroutines.Continuation
import org.json.JSONException
import org.json.JSONObject

class ResponseHandler(private val continuation: Continuation<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // If value is not a client, the cast throws ClassCastException and this code never
                // resumes the continuation.
                val client = value as RecaptchaTasksClient
                val result = RecaptchaResult(client)
                continuation.resumeWith(Result.success(result))
            }
            1 -> {
                val token = value as String?
                if (token != null) {
                    continuation.resumeWith(Result.success(token))
                } else {
                    continuation.resumeWith(Result.failure(RuntimeException("Token é nulo")))
                }
            }
            else -> {
                val response = value as JSONObject
                // An "img" key means success, and its text becomes the third UserResponse
                // argument. Otherwise the error text is taken from "msg", then "message", then a
                // fixed photo-update message.
                if (response.has("img")) {
                    try {
                        continuation.resumeWith(Result.success(UserResponse(true, null, response.getString("img"), null, 10)))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        continuation.resumeWith(Result.success(UserResponse(false, null, null, "Ocorreu um erro ao tentar atualizar sua foto", 6)))
                    }
                } else {
                    val string = if (response.has("msg")) response.getString("msg") else if (response.has("message")) response.getString("message") else "Ocorreu um erro ao tentar atualizar sua foto"
                    continuation.resumeWith(Result.success(UserResponse(false, null, null, string, 6)))
                }
            }
        }
    }
}
