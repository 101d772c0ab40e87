/*
 * Resumes a suspended caller with a failure value. A Play services failure gives a RecaptchaResult
 * with a fixed message, and a JSON reply gives an unsuccessful UserResponse. Every path resumes
 * with success and never with an exception.
 */
package app.auth.callbacks

import api.response.UserResponse
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import org.json.JSONObject
import utils.async.AsyncCall.AsyncCallback

class AsyncFailureHandler(private val continuation: Continuation<Any?>, private val kind: Int) : OnFailureListener, AsyncCallback {
    override fun onFailure(e: Exception) {
        e?.printStackTrace()
        continuation.resumeWith(Result.success(RecaptchaResult(message = "Falha ao iniciar o recaptcha")))
    }

    override fun onResponse(response: JSONObject) {
        when (kind) {
            2 -> {
                // For kind 2, "msg" wins over "message", and with neither key a fixed
                // password-change text is used.
                val string = if (response.has("msg")) {
                    response.getString("msg")
                } else if (response.has("message")) {
                    response.getString("message")
                } else {
                    "Não foi possível alterar a senha"
                }
                continuation.resumeWith(Result.success(UserResponse(false, null, null, string, 6)))
            }
            else -> continuation.resumeWith(Result.success(UserResponse(false, null, null, null, 14)))
        }
    }
}
