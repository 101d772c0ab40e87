/*
 * Scrolls a text field so its cursor is visible. The selection is mapped through offsetMapping.d,
 * the cursor rectangle is taken from the layout result, and that rectangle is passed to
 * bringIntoView. It is launched as a coroutine body, and bringIntoView is its only suspending
 * step.
 */
package app.ui

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.text.input.OffsetMapping
import app.geometry.Rect
import app.textinput.TextFieldValue
import kotlinx.coroutines.CoroutineScope

class CursorIntoViewRequest(
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val state: TextFieldValue,
    private val fieldState: SelectionDrawState,
    private val layoutResult: TextLayoutResultHolder,
    private val offsetMapping: OffsetMapping,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val layoutState = fieldState.layoutState
        val textLayout = layoutResult.value
        val offset = offsetMapping.d(androidx.compose.ui.text.I_2.d(state.selection))
        // With text of length 5, offset 3 uses textLayout.b(3), and offset 5 falls back to
        // textLayout.b(4). Offset 0 reaches the last arm only when the text length is 0.
        val cursorRect = if (offset < textLayout.a.a.a.length) {
            textLayout.b(offset)
        } else if (offset != 0) {
            textLayout.b(offset - 1)
        } else {
            // Empty text: a one pixel wide rect as tall as the default text line
            val defaultSize = DefaultTextSize.measure(layoutState.style, layoutState.density, layoutState.fontResolver)
            // The rectangle height is the low 32 bits of the packed value returned by
            // DefaultTextSize.measure.
            Rect(0.0f, 0.0f, 1.0f, (defaultSize and 0xffffffffL).toInt().toFloat())
        }
        bringIntoViewRequester.bringIntoView(cursorRect)
    }
}
