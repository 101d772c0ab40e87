// Stands in for Compose's TextRange(start, end) packing under the name the code gives it: start in the high and
// end in the low 32 bits of a Long.
package ranges

object TextRangeUtils {
    @JvmStatic
    fun packRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
