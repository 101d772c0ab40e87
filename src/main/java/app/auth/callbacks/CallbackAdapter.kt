/*
 * Adapts one (Any?) -> Any function to both a Tasks success listener and an AsyncCall callback.
 * Every num value takes the same path: the task result or JSON response goes to the function
 * unchanged, and its return value is dropped.
 */
package app.auth.callbacks

import com.google.android.gms.tasks.OnSuccessListener
import org.json.JSONObject
import utils.async.AsyncCall

class CallbackAdapter(val callback: (Any?) -> Any, val num: Int) : OnSuccessListener<Any?>, AsyncCall.AsyncCallback {
    override fun onSuccess(p0: Any?) {
        when(num) {
            0 -> callback.invoke(p0)
            3 -> callback.invoke(p0)
            4 -> callback.invoke(p0)
            5 -> callback.invoke(p0)
            else -> callback.invoke(p0)
        }
    }

    override fun onResponse(p0: JSONObject) {
        when(num) {
            1 -> callback.invoke(p0)
            2 -> callback.invoke(p0)
            7 -> callback.invoke(p0)
            else -> callback.invoke(p0)
        }
    }
}
