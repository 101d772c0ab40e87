// Stands in for Compose's text field editing state under the names the code gives it: the field value (text,
// selection and composition packed as TextRange longs), the editing buffer the edit commands work on, and the
// listener told of each new value.
package textinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import ranges.TextRangeUtils
import text.segment.TextBuffer

class FieldValue(@JvmField val text: AnnotatedString, @JvmField val selection: Long, @JvmField val composition: TextRange?) {
    override fun equals(other: Any?) =
        other is FieldValue && other.text == text && other.selection == selection && other.composition == composition

    override fun hashCode() = (text.hashCode() * 31 + selection.hashCode()) * 31 + composition.hashCode()

    companion object {
        /** A copy of [value]; bit 1 of [mask] keeps its text, bit 2 its selection; the composition is dropped. */
        @JvmStatic
        fun copyWith(value: FieldValue, text: AnnotatedString?, selection: Long, mask: Int): FieldValue =
            FieldValue(if (mask and 1 != 0) value.text else text!!, if (mask and 2 != 0) value.selection else selection, null)
    }
}

class EditBuffer(text: AnnotatedString, selection: Long) {
    @JvmField
    val buffer: Any = TextBuffer(text.text)
    var selectionStart: Int = TextRange.e(selection)
    var selectionEnd: Int = TextRange.d(selection)
    var compositionStart: Int = -1
    var compositionEnd: Int = -1

    /** The composing range, or null when nothing is being composed. */
    fun composition(): TextRange? =
        if (compositionStart == -1) null else TextRange(TextRangeUtils.packRange(compositionStart, compositionEnd))

    fun setSelection(start: Int, end: Int) {
        selectionStart = start
        selectionEnd = end
    }

    fun setComposition(start: Int, end: Int) {
        compositionStart = start
        compositionEnd = end
    }
}

fun interface TextChangeListener {
    fun onChanged(old: FieldValue, new: FieldValue)
}

/** The field value under the other name the code gives it. */
typealias TextValue = FieldValue
