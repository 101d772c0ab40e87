// Stand-in for Compose foundation's LegacyTextFieldState as the text field's draw code reads it: the laid-out text,
// the selection and deletion preview ranges, the highlight colour and the paint highlights are drawn with.
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

class TextFieldDrawState(@JvmField var layoutResultState: MutableState<TextLayoutResult>?, @JvmField val highlightColor: Long) {
    @JvmField
    val selectionPreviewHighlightRange: MutableState<TextRange> = mutableStateOf(TextRange(0L))

    @JvmField
    val deletionPreviewHighlightRange: MutableState<TextRange> = mutableStateOf(TextRange(0L))

    @JvmField
    val highlightPaint: graphics.Paint = graphics.Paints.create()

    fun layoutResult(): MutableState<TextLayoutResult>? = layoutResultState
}
