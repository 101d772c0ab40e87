/*
 * Turns a failed response into ApiResponse.Error with code -1 and resumes the suspended caller
 * with it as a successful result, so the caller gets an error value rather than an exception. The
 * message comes from "msg" when present, else from "message", else from the RequestFailure string
 * resource. A JSONException while reading the chosen key also falls back to that resource.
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

class ErrorMessageCallback(
    private val continuation: Continuation<Any?>,
    private val context: Context
) : AsyncCallback {

    /**
     * Every branch calls resumeWith exactly once. "msg" wins when both keys exist:
     * {"msg":"a","message":"b"} gives Error(-1, "a"), and {} gives Error(-1) with the resource
     * text.
     */
    override fun onResponse(json: JSONObject) {
        if (json.has("msg")) {
            try {
                continuation.resumeWith(
                    Result.success(
                        ApiResponse.Error(
                            ErrorResult(-1, json.getString("msg"))
                        )
                    )
                )
            } catch (e: JSONException) {
                e.printStackTrace()
                continuation.resumeWith(
                    Result.success(
                        ApiResponse.Error(
                            ErrorResult(-1, context.resources.getString(R.string.RequestFailure))
                        )
                    )
                )
            }
        } else if (json.has("message")) {
            try {
                continuation.resumeWith(
                    Result.success(
                        ApiResponse.Error(
                            ErrorResult(-1, json.getString("message"))
                        )
                    )
                )
            } catch (e: JSONException) {
                e.printStackTrace()
                continuation.resumeWith(
                    Result.success(
                        ApiResponse.Error(
                            ErrorResult(-1, context.resources.getString(R.string.RequestFailure))
                        )
                    )
                )
            }
        } else {
            continuation.resumeWith(
                Result.success(
                    ApiResponse.Error(
                        ErrorResult(-1, context.resources.getString(R.string.RequestFailure))
                    )
                )
            )
        }
    }
}
