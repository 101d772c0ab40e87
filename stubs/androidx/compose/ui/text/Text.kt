// Stand-in for Compose's text values (androidx.compose.ui.text): an annotated string (its plain text)
// and a text range packed as start and end in a Long, with the shrunk static helpers the lowered code
// calls (a equals, b collapsed, d max, e min, f reversed, g toString); f_2 and I_2 are their shrunk names.
package androidx.compose.ui.text

class AnnotatedString(val text: String) : CharSequence by text {
    /** The plain text (lowered name). */
    @get:JvmName("a_text")
    val a: String get() = text

    override fun subSequence(startIndex: Int, endIndex: Int): AnnotatedString = AnnotatedString(text.substring(startIndex, endIndex))
    override fun toString() = text
    override fun equals(other: Any?) = other is AnnotatedString && other.text == text
    override fun hashCode() = text.hashCode()
}

class TextRange(@JvmField val a: Long) {
    val packedValue: Long get() = a
    val start: Int get() = (a shr 32).toInt()
    val end: Int get() = a.toInt()
    val min: Int get() = minOf(start, end)
    val max: Int get() = maxOf(start, end)
    val collapsed: Boolean get() = start == end
    val length: Int get() = max - min

    override fun equals(other: Any?) = other is TextRange && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = "TextRange($start, $end)"

    companion object {
        val Zero = TextRange(0)

        @JvmStatic fun a(first: Long, second: Long): Boolean = first == second
        @JvmStatic fun b(range: Long): Boolean = TextRange(range).collapsed
        @JvmStatic fun d(range: Long): Int = TextRange(range).max
        @JvmStatic fun e(range: Long): Int = TextRange(range).min
        @JvmStatic fun f(range: Long): Boolean = TextRange(range).start > TextRange(range).end
        @JvmStatic fun g(range: Long): String = TextRange(range).toString()
    }
}

fun TextRange(start: Int, end: Int): TextRange = TextRange((start.toLong() shl 32) or (end.toLong() and 0xffffffffL))

fun TextRange(index: Int): TextRange = TextRange(index, index)

typealias f_2 = AnnotatedString
typealias I_2 = TextRange
