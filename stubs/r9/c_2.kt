// Stands in for okio's shrunk path helpers (r9.c_2): the slash (a) and backslash (b_3) separators, and d, which
// makes a path of a buffer's text, with "." and ".." segments resolved when it normalizes.
package r9

import q9.j_2
import q9.k
import q9.y_2

object c_2 {
    @JvmField
    val a = k("/".toByteArray())

    @JvmField
    val b_3 = k("\\".toByteArray())

    @JvmStatic
    fun d(buffer: j_2, normalize: Boolean): y_2 {
        val text = buffer.readByteString().v()
        if (!normalize) return y_2(k(text.toByteArray()))
        val absolute = text.startsWith("/") || text.startsWith("\\")
        val segments = ArrayList<String>()
        for (segment in text.split('/', '\\')) {
            when {
                segment.isEmpty() || segment == "." -> {}
                segment == ".." && segments.isNotEmpty() && segments.last() != ".." -> segments.removeAt(segments.size - 1)
                segment == ".." && absolute -> {}
                else -> segments.add(segment)
            }
        }
        val joined = segments.joinToString("/")
        val result = if (absolute) "/$joined" else joined.ifEmpty { "." }
        return y_2(k(result.toByteArray()))
    }
}
