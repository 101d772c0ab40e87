// Stands in for okio's ByteString under its shrunk name q9.k (okio's own constructor is internal): the bytes it holds
// (a) and, when it was made from text, that text (c).
package q9

class k(@JvmField val a: ByteArray) {
    @JvmField
    var c: String? = null

    /** The size in bytes. */
    fun h(): Int = a.size

    /** The bytes read as UTF-8 text. */
    fun v(): String = c ?: String(a, Charsets.UTF_8).also { c = it }

    companion object {
        /** The empty byte string. */
        @JvmField
        val d = k(ByteArray(0))

        /** The last index at which [other] starts in [bytes], or -1. */
        @JvmStatic
        fun o(bytes: k, other: k): Int {
            var i = bytes.a.size - other.a.size
            while (i >= 0) {
                if (bytes.a.copyOfRange(i, i + other.a.size).contentEquals(other.a)) return i
                i--
            }
            return -1
        }

        /** The bytes from [begin] to [end]; mask bit 2 takes the end as the size. */
        @JvmStatic
        fun s(bytes: k, begin: Int, end: Int, mask: Int): k {
            val to = if (mask and 2 != 0) bytes.a.size else end
            return if (begin == 0 && to == bytes.a.size) bytes else k(bytes.a.copyOfRange(begin, to))
        }
    }
}
