/*
 * Listens for both outcomes of a Volley JSON request, and either way ends by starting
 * PrepareSplash with EXTRA_MODE set to true from host's context. Success logs the JSON first, and
 * failure logs the error body as Base64 when one exists.
 */
package app.photo

import android.content.Context
import android.content.Intent
import android.util.Base64
import androidx.media3.exoplayer.audio.I_2
import br.talvoria.flamengo.PrepareSplash
import com.android.volley.Response
import logging.Logger2
import org.json.JSONException
import org.json.JSONObject

class SplashResponseListener(val host: I_2) :
    Response.Listener<JSONObject?>,
    Response.ErrorListener {
    override fun onErrorResponse(volleyError: com.android.volley.VolleyError?) {
        // A null error, a missing network response or null data skips the logging, but navigation
        // below still happens.
        if (volleyError != null) {
            val networkResponse = volleyError.networkResponse
            if (networkResponse != null) {
                val data = networkResponse.data as ByteArray?
                if (data != null) {
                    val base64 = Base64.encodeToString(data, Base64.DEFAULT)
                    Logger2.log(base64)
                    val error = JSONObject()
                    try {
                        error.put("error", base64)
                    } catch (e: JSONException) {
                        Logger2.logError()
                    }
                }
            }
        }
        // host.b must be a Context, otherwise ClassCastException stops the navigation.
        val context2 = host.b as Context
        val intent = Intent(context2, PrepareSplash::class.java)
        intent.putExtra(EXTRA_MODE, true)
        intent.addFlags(268435456)
        context2.startActivity(intent)
    }

    override fun onResponse(json: JSONObject?) {
        Logger2.log(json)
        val context =
            host.b as Context
        val intent = Intent(context, PrepareSplash::class.java)
        intent.putExtra(EXTRA_MODE, true)
        intent.addFlags(268435456)
        context.startActivity(intent)
    }

    companion object {
        /**
         * Extra key under which both paths pass true.
         */
        const val EXTRA_MODE = "1001"
    }
}
