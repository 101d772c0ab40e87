/*
 * Turns a JSON reply from AsyncCall into the value that resumes a waiting coroutine, shaped by the
 * mode. Modes 0 and 1 give a DocsResponse holding only a message. Every other mode gives an
 * ApiResult with SideMenuItem objects parsed by Gson or with an error message. Status, object and
 * message are each read under a lowercase or a capitalized key. Every path resumes with a success
 * result, so failures arrive as ok false rather than as exceptions.
 */
package api.response

import android.app.Activity
import com.google.gson.Gson
import features.side_menu.data.SideMenuItem
import kotlin.coroutines.Continuation
import network.json.ApiResult
import org.json.JSONObject
import utils.async.AsyncCall

class JsonResponseCallback : AsyncCall.AsyncCallback {

    @JvmField
    val mode: Int

    @JvmField
    val activity: Activity

    @JvmField
    val continuation: Continuation<Any?>

    constructor(
        mode: Int,
        continuation: Continuation<Any?>,
        activity: Activity
    ) {
        this.mode = mode
        this.activity = activity
        this.continuation = continuation
    }

    constructor(
        continuation: Continuation<Any?>,
        activity: Activity
    ) {
        // The two-argument form fixes mode 2, which takes the status and items path.
        this.mode = 2
        this.continuation = continuation
        this.activity = activity
    }

    /**
     * Modes 0 and 1 always resume with a message; other modes resume with the items on status 200,
     * with the message on another status, or after an exception.
     */
    override fun onResponse(obj: JSONObject) {
        when (mode) {
            0, 1 -> {
                // The resource string is the fallback, and msg wins over message when both keys
                // are present.
                var message = activity.resources.getString(2132017727)
                if (obj.has("msg")) {
                    message = obj.getString("msg")
                } else if (obj.has("message")) {
                    message = obj.getString("message")
                }
                continuation.resumeWith(Result.success(DocsResponse(null, null, message)))
            }
            else -> {
                try {
                    // Without either status key the value is -1, which counts as refused below.
                    val status = when {
                        obj.has("status") -> obj.getInt("status")
                        obj.has("Status") -> obj.getInt("Status")
                        else -> -1
                    }

                    // A refused request ends with its message; a missing object or items key
                    // ends with the generic error message.
                    if (status != 200) {
                        val message = if (obj.has("message")) obj.getString("message") else obj.optString("Message", activity.getString(2132017383))
                        continuation.resumeWith(Result.success(ApiResult(false, null, message)))
                        return
                    }
                    val responseObject: JSONObject? = when {
                        obj.has("object") -> obj.getJSONObject("object")
                        obj.has("Object") -> obj.getJSONObject("Object")
                        else -> null
                    }

                    if (responseObject == null || !responseObject.has("items")) {
                        continuation.resumeWith(Result.success(ApiResult(false, null, activity.getString(2132017383))))
                        return
                    }
                    val itemsStr = responseObject.getString("items")
                    val gson = Gson()
                    // Malformed items text makes Gson throw, and the catch turns that into the
                    // generic error result.
                    val items = gson.fromJson(itemsStr, Array<SideMenuItem>::class.java).toList()
                    continuation.resumeWith(Result.success(ApiResult(true, items)))
                } catch (e: Exception) {
                    e.printStackTrace()
                    val errorMessage = activity.getString(2132017383)
                    continuation.resumeWith(Result.success(ApiResult(false, null, errorMessage)))
                }
            }
        }
    }

}
