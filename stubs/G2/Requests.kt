// Stands in for coil's request classes under their shrunk names (G2): the request (i_2) and cache policy (b_2) are
// coil's own; h_2 is the request builder as the lowered code fills it, field by field (c the data, n the transition
// factory, u the memory cache policy), and a builds coil's request from what is set.
package G2

import android.content.Context
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transition.Transition

typealias i_2 = ImageRequest

typealias b_2 = CachePolicy

class h_2(private val context: Context) {
    @JvmField
    var c: Any? = null

    @JvmField
    var n: Transition.Factory? = null

    @JvmField
    var u: CachePolicy? = null

    fun a(): ImageRequest {
        val builder = ImageRequest.Builder(context).data(c)
        n?.let { builder.transitionFactory(it) }
        u?.let { builder.memoryCachePolicy(it) }
        return builder.build()
    }
}
