// Stand-in for volley's shrunk holder N2.c_2, used both ways round a request's parse step: going in it carries
// the network reply (data in b, headers in c); coming out the parsed value (b) with its cache entry (c), or the
// error (d). com.android.volley.j_2 turns it into the real volley Response.
package N2

import com.android.volley.VolleyError

class c_2 {
    @JvmField val b: Any?
    @JvmField val c: Any?
    @JvmField val d: VolleyError?

    constructor(b: Any?, c: Any?) {
        this.b = b
        this.c = c
        this.d = null
    }

    constructor(error: VolleyError) {
        this.b = null
        this.c = null
        this.d = error
    }
}
