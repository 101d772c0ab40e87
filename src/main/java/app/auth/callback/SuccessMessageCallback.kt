/*
 * Resumes the caller with ApiResponse.Success carrying a text message, so any response routed here
 * counts as success. The text is "msg" if present, else "message", else the DefaultMessage string
 * resource. That resource also replaces a present key whose read throws JSONException.
 */
package app.auth.callback

import android.content.Context
import br.talvoria.flamengo.R
import kotlin.coroutines.Continuation
import org.json.JSONException
import org.json.JSONObject
import utils.async.AsyncCall.AsyncCallback
import utils.repository.model.ApiResponse

class SuccessMessageCallback(
    private val continuation: Continuation<Any?>,
    private val context: Context
) : AsyncCallback {

    /**
     * Each branch calls resumeWith once. For example, {"message":"ok"} gives Success("ok"), and {}
     * gives Success with the resource text. Only these two keys are checked, so a "status" or
     * error field in the body does not change the result.
     */
    override fun onResponse(json: JSONObject) {
        if (json.has("msg")) {
            try {
                val message = json.getString("msg")
                val response: ApiResponse<String> = ApiResponse.Success(message)
                continuation.resumeWith(Result.success(response))
            } catch (e: JSONException) {
                e.printStackTrace()
                // Fallback to default message if parsing fails for msg but it was present
                val defaultMessage = context.resources.getString(R.string.DefaultMessage)
                val response: ApiResponse<String> = ApiResponse.Success(defaultMessage)
                continuation.resumeWith(Result.success(response))
            }
        } else if (json.has("message")) {
            try {
                val message = json.getString("message")
                val response: ApiResponse<String> = ApiResponse.Success(message)
                continuation.resumeWith(Result.success(response))
            } catch (e: JSONException) {
                e.printStackTrace()
                // Fallback to default message if parsing fails for message but it was present
                val defaultMessage = context.resources.getString(R.string.DefaultMessage)
                val response: ApiResponse<String> = ApiResponse.Success(defaultMessage)
                continuation.resumeWith(Result.success(response))
            }
        } else {
            // Neither msg nor message is present, use default
            val defaultMessage = context.resources.getString(R.string.DefaultMessage)
            val response: ApiResponse<String> = ApiResponse.Success(defaultMessage)
            continuation.resumeWith(Result.success(response))
        }
    }
}
