// Stand-in for Compose's shrunk geometry helpers (h0): d_2 is Rect; c_2 is a boxed packed offset (a), whose
// companion reads one (d its x, e its y) and f_2 a packed size (d its width, b its height), each packed as two floats, the first in the high 32 bits.
package h0

typealias d_2 = androidx.compose.ui.geometry.Rect

class c_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun d(offset: Long): Float = java.lang.Float.intBitsToFloat((offset shr 32).toInt())

        @JvmStatic
        fun e(offset: Long): Float = java.lang.Float.intBitsToFloat(offset.toInt())
    }
}

object f_2 {
    @JvmStatic
    fun d(size: Long): Float = java.lang.Float.intBitsToFloat((size shr 32).toInt())

    @JvmStatic
    fun b(size: Long): Float = java.lang.Float.intBitsToFloat(size.toInt())
}
