// Stand-in for Compose's text-editing values as the key handler's lowered code names them: the command that
// commits typed text at the cursor (CommitTextCommand) and the copy of a field value with new text and
// selection (EditorValue.copyWith, the lowered copy with its default-mask argument).
package app.editing

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import app.textinput.TextFieldValue

class CommitTextCommand(@JvmField val text: String, @JvmField val newCursorPosition: Int) : EditCommand {
    /** The value with the selection replaced by [text] and the cursor after it. */
    fun applyTo(value: TextFieldValue): TextFieldValue {
        val range = TextRange(value.selection)
        val min = range.min.coerceIn(0, value.text.length)
        val max = range.max.coerceIn(0, value.text.length)
        val newText = value.text.substring(0, min) + text + value.text.substring(max)
        return TextFieldValue(newText, TextRange(min + text.length).a)
    }

    /** Replaces the composition, else the selection, of [buffer] by [text], the cursor after it. */
    override fun applyTo(buffer: textinput.EditBuffer) {
        val start = if (buffer.compositionStart != -1) buffer.compositionStart else minOf(buffer.selectionStart, buffer.selectionEnd)
        val end = if (buffer.compositionStart != -1) buffer.compositionEnd else maxOf(buffer.selectionStart, buffer.selectionEnd)
        (buffer.buffer as text.segment.TextBuffer).replace(start, end, text)
        buffer.setComposition(-1, -1)
        buffer.setSelection(start + text.length, start + text.length)
    }
}

object EditorValue {
    @JvmStatic
    fun copyWith(value: TextFieldValue, text: String?, selection: Long, mask: Int): TextFieldValue =
        TextFieldValue(text ?: value.text, selection)
}
