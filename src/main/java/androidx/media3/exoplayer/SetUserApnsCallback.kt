package androidx.media3.exoplayer

import logging.Logger2
import org.json.JSONObject
import utils.async.AsyncCall.AsyncCallback

/**
 * The start menu's reply callbacks; kind selects the role and value is what the request sent.
 * Kind 2: the push-permission answer of setUserApns (value = the "allow" sent), which is only
 * logged: the server keeps the permission.
 */
class SetUserApnsCallback(@JvmField val value: Int, @JvmField val kind: Int) : AsyncCallback {

    override fun onResponse(response: JSONObject) {
        Logger2.log("setUserApns", "allow", value, response)
    }
}
