/*
 * Used as sendData's failure callback; it turns the response into ApiResponse.Error and resumes
 * the caller. The message is chosen the same way as in ErrorMessageCallback: "msg", then
 * "message", then the RequestFailure resource when the key is missing or its read fails. Unlike
 * that class, the code carries a switch-account signal instead of always being -1.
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

class SwitchAccountErrorCallback(
    private val continuation: Continuation<Any?>,
    private val context: Context
) : AsyncCallback {

    override fun onResponse(json: JSONObject) {
        // Stays -1 unless "switch_account" is true. For example, {"switch_account":true,"msg":"x"}
        // gives Error(800, "x"), and {"switch_account":false} gives Error(-1) with the resource
        // text.
        var statusCode = -1

        // A switch_account response is reported with status 800
        if (json.has("switch_account") && json.getBoolean("switch_account")) {
            statusCode = 800
        }

        // All three branches share the code set above, so callers can test for 800 whatever
        // message follows.
        if (json.has("msg")) {
            try {
                continuation.resumeWith(
                    Result.success(
                        ApiResponse.Error(
                            ErrorResult(statusCode, json.getString("msg"))
                        )
                    )
                )
            } catch (e: JSONException) {
                e.printStackTrace()
                continuation.resumeWith(
                    Result.success(
                        ApiResponse.Error(
                            ErrorResult(statusCode, context.resources.getString(R.string.RequestFailure))
                        )
                    )
                )
            }
        } else if (json.has("message")) {
            try {
                continuation.resumeWith(
                    Result.success(
                        ApiResponse.Error(
                            ErrorResult(statusCode, json.getString("message"))
                        )
                    )
                )
            } catch (e: JSONException) {
                e.printStackTrace()
                continuation.resumeWith(
                    Result.success(
                        ApiResponse.Error(
                            ErrorResult(statusCode, context.resources.getString(R.string.RequestFailure))
                        )
                    )
                )
            }
        } else {
            continuation.resumeWith(
                Result.success(
                    ApiResponse.Error(
                        ErrorResult(statusCode, context.resources.getString(R.string.RequestFailure))
                    )
                )
            )
        }
    }
}
