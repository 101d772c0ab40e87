// Stands in for Compose's text field gap buffer (PartialGapBuffer) under the name the code gives it: the editable
// characters of a text field, replaced range by range.
package text.segment

class TextBuffer(text: CharSequence) {
    private val chars = StringBuilder(text)

    fun length(): Int = chars.length

    /** Replaces the characters from [start] to [end] by [text]. */
    fun replace(start: Int, end: Int, text: CharSequence) {
        chars.replace(start, end, text.toString())
    }

    override fun toString(): String = chars.toString()
}
