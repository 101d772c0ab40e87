/*
 * Turns a callback-style request into the result of a suspended coroutine: a failure resumes the
 * stored continuation with the exception, and a response resumes it with a UserResponse picked by
 * the kind passed at construction. Only kind 2 reads the response body; kinds 1 and 3 and any
 * other value resume with a fixed result and ignore the JSON.
 */
package app.login2

import api.response.UserResponse
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import org.json.JSONException
import org.json.JSONObject
import utils.async.AsyncCall

internal class ChangePasswordCallback(
    private val continuation: Continuation<Any?>,
    private val kind: Int,
) : OnFailureListener, AsyncCall.AsyncCallback {

    /**
     * The suspended caller sees a request failure as a thrown exception, not as a UserResponse
     * with ok set to false.
     */
    override fun onFailure(exception: Exception) {
        continuation.resumeWith(Result.failure(exception))
    }

    override fun onResponse(jsonObject: JSONObject) {
        when (kind) {
            1 -> continuation.resumeWith(Result.success(UserResponse(ok = true)))
            2 -> {
                val resp: UserResponse
                try {
                    // A Status of 200 counts as success; any other number goes to the error branch
                    // below.
                    if (jsonObject.getInt("Status") == 200) {
                        resp = UserResponse(ok = true)
                    } else {
                        var errMessage: String? = "Não foi possível alterar a senha"
                        // "msg" is checked before "message"; if neither key exists, the default
                        // text from the line above is kept.
                        if (jsonObject.has("msg")) {
                            errMessage = jsonObject.getString("msg")
                        } else if (jsonObject.has("message")) {
                            errMessage = jsonObject.getString("message")
                        }
                        resp = UserResponse(ok = false, message = errMessage)
                    }
                    continuation.resumeWith(Result.success(resp))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    val errResp = UserResponse(ok = false, message = "Não foi possível alterar a senha")
                    continuation.resumeWith(Result.success(errResp))
                }
            }
            3 -> continuation.resumeWith(Result.success(UserResponse(ok = false)))
            else -> continuation.resumeWith(Result.success(UserResponse(ok = true)))
        }
    }
}
