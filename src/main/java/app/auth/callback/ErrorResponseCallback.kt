/*
 * Builds an ApiResponse.Error from error bodies that may carry their text in several places, and
 * resumes the caller with it. When none of "error", "message" or "msg" is present, it resumes with
 * code -1 and the CheckConnection string resource.
 */
package app.auth.callback

import android.content.Context
import br.talvoria.flamengo.R
import kotlin.coroutines.Continuation
import org.json.JSONException
import org.json.JSONObject
import utils.async.AsyncCall.AsyncCallback
import utils.repository.model.ApiResponse
import results.ErrorResult

class ErrorResponseCallback(
    private val continuation: Continuation<Any?>,
    private val context: Context
) : AsyncCallback {

    override fun onResponse(json: JSONObject) {
        if (json.has("error") || json.has("message") || json.has("msg")) {
            // The message is tried in order: top-level "message", then "error.message", then
            // "msg". Each later step runs only while the text is still empty, and a failed read
            // just moves on. If "error" is a plain string and neither other key exists, the
            // message stays empty.
            var errorMessage = ""
            try {
                errorMessage = json.getString("message")
            } catch (e: JSONException) {
                // Ignore, will try other keys
            }

            try {
                if (errorMessage == "") {
                    errorMessage = json.getJSONObject("error").getString("message")
                }
            } catch (e: JSONException) {
                // Ignore, will try other keys
            }

            try {
                if (errorMessage == "") {
                    errorMessage = json.getString("msg")
                }
            } catch (e: JSONException) {
                // Ignore, keep the current message
            }

            // The code stays 0 unless "error" is an object holding "code". For example,
            // {"error":{"code":401,"message":"x"}} gives Error(401, "x"), while {"msg":"y"} gives
            // Error(0, "y").
            var errorCode = 0
            try {
                if (json.has("error") && json.getJSONObject("error").has("code")) {
                    errorCode = json.getJSONObject("error").getInt("code")
                }
            } catch (e: JSONException) {
                // Ignore, use default code
            }

            try {
                continuation.resumeWith(
                    Result.success(
                        ApiResponse.Error(
                            ErrorResult(errorCode, errorMessage)
                        )
                    )
                )
            } catch (e: JSONException) {
                e.printStackTrace()
                continuation.resumeWith(
                    Result.success(
                        ApiResponse.Error(
                            ErrorResult(-1, context.resources.getString(R.string.CheckConnection))
                        )
                    )
                )
            }
        } else {
            continuation.resumeWith(
                Result.success(
                    ApiResponse.Error(
                        ErrorResult(-1, context.resources.getString(R.string.CheckConnection))
                    )
                )
            )
        }
    }
}
