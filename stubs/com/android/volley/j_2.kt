// Stand-in for volley's Request under its shrunk name com.android.volley.j_2, the base of the app's JSON POST
// request: f gives the body, i the headers, m turns the network reply into a result (N2.c_2), and the listener the
// subclass holds receives it. The real volley Request, queue and network do the sending.
package com.android.volley

import N2.c_2
import org.json.JSONObject

abstract class j_2(url: String, errorListener: Response.ErrorListener?) :
    Request<Any?>(Method.POST, url, errorListener) {

    /** Receives the parsed result on the main thread. */
    open val listener: Response.Listener<JSONObject?>? get() = null

    /** The request body. */
    open fun f(): ByteArray? = null

    /** The request headers. */
    open fun i(): Map<String, String> = emptyMap()

    /** Parses the reply (data in b, headers in c) into a result (value in b, cache entry in c) or an error. */
    abstract fun m(response: c_2): c_2

    override fun getBody(): ByteArray? = f()

    override fun getHeaders(): Map<String, String> = i()

    override fun parseNetworkResponse(response: NetworkResponse): Response<Any?> {
        val result = m(c_2(response.data, response.headers))
        val error = result.d
        return if (error != null) Response.error(error) else Response.success(result.b, result.c as Cache.Entry?)
    }

    override fun deliverResponse(response: Any?) {
        listener?.onResponse(response as JSONObject?)
    }
}
