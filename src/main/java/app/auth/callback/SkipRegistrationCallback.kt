/*
 * Resumes the skipRegistration caller with ApiResponse.Error, using the response's "status" as the
 * code, or -1 when it is absent.
 */
package app.auth.callback

import kotlin.coroutines.Continuation
import org.json.JSONException
import org.json.JSONObject
import utils.async.AsyncCall.AsyncCallback
import utils.repository.model.ApiResponse
import results.ErrorResult

class SkipRegistrationCallback(private val continuation: Continuation<Any?>) : AsyncCallback {

    override fun onResponse(json: JSONObject) {
        // This Portuguese default is kept when no key yields text.
        var errorMessage = "Falha ao conectar com o Servidor"

        if (json.has("error") || json.has("message") || json.has("msg")) {
            var tempError = ""
            try {
                tempError = json.getString("msg")
            } catch (e: Exception) {
                // Ignore
            }

            if (tempError == "") {
                try {
                    tempError = json.getString("message")
                } catch (e: Exception) {
                    // Ignore
                }
            }

            try {
                // Keys are tried in the order "msg", "message", "error". For example,
                // {"error":"x","status":403} gives Error(403, "x"); if reading "error" fails, the
                // default stays.
                errorMessage = if (tempError == "") json.getString("error") else tempError
            } catch (e: JSONException) {
                // Keep default
            }
        }

        val statusCode = if (json.has("status")) json.getInt("status") else -1
        continuation.resumeWith(
            Result.success(
                ApiResponse.Error(ErrorResult(statusCode, errorMessage))
            )
        )
    }
}
