/*
 * Posts a JSON object through Volley and turns the reply back into a JSONObject. The body string
 * is fixed at construction, and f encodes it as UTF-8. i adds the content type and a key header
 * built from host's context. m parses the raw response using the charset named in its headers.
 * Success and failure are both handed to SplashResponseListener instances.
 */
package app.photo

import android.content.Context
import android.util.Log
import androidx.media3.exoplayer.audio.I_2
import com.android.volley.Response
import com.android.volley.j_2
import N2.c_2
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException

class JsonPostRequest(
    s: String,
    jsonObject: JSONObject,
    val host: I_2,
    listener: SplashResponseListener,
    errorListener: SplashResponseListener
) : j_2(s, errorListener) {
    override val listener: Response.Listener<JSONObject?> = listener
    val mRequestBody: String?
    val requestLock = Any()

    init {
        // Serialized once here, so changes made to jsonObject after construction are not sent.
        mRequestBody = jsonObject.toString()
    }

    override fun f(): ByteArray? {
        try {
            // UTF-8 is looked up by name; if that lookup fails, the catch logs the body and null
            // is returned.
            return if (mRequestBody == null) null else mRequestBody!!.toByteArray(charset("utf-8"))
        } catch (e: UnsupportedEncodingException) {
            Log.wtf(
                "Volley",
                String.format(
                    "Unsupported Encoding while trying to get the bytes of %s using %s",
                    mRequestBody,
                    "utf-8"
                )
            )
        }
        return null
    }

    override fun i(): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json; charset=utf-8"
        // host.b must be a Context, otherwise building the headers throws ClassCastException.
        val context: Context = host.b as Context
        val apiKey: String = com.twitter.sdk.android.tweetcomposer.UiUtils.buildKeyWithPath(-1, context, "")
        headers["X-SMApikey"] = apiKey
        return headers
    }

    override fun m(response: c_2): c_2 {
        return try {
            // The charset is resolved by name so an unknown one raises UnsupportedEncodingException.
            val jsonString = java.lang.String(
                response.b as ByteArray,
                com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.c as Map<String, String>)
            ).toString()
            // A body that is not a JSON object throws JSONException here, and it is turned into a
            // ParseError result instead of escaping.
            val jsonObject = JSONObject(jsonString)
            // parseCacheHeaders builds the cache entry from a NetworkResponse holding the same
            // bytes and headers.
            c_2(jsonObject, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(com.android.volley.NetworkResponse(response.b as ByteArray, response.c as Map<String, String>)))
        } catch (e: UnsupportedEncodingException) {
            c_2(com.android.volley.ParseError(e))
        } catch (je: JSONException) {
            c_2(com.android.volley.ParseError(je))
        }
    }
}
