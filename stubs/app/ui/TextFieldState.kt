// Stand-in for Compose foundation's LegacyTextFieldState and its helpers as the text field's lowered code names
// them in app.ui: the field's state (SelectionDrawState: focus, layout, the text delegate), the laid-out text
// (TextLayoutResultHolder, laid out as one line of the delegate's style), the default one-line size
// (DefaultTextSize) and the focus steps that open and close the input session (FieldFocusHelper). The draw code
// names the field's state TextFieldDrawState and reads the laid-out text from layoutResult(), the preview ranges,
// the highlight colour and the paint highlights are drawn with.
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.unit.Density
import app.textinput.TextFieldOffsetState
import app.textinput.TextFieldValue
import app.textinput.TextLayoutState

/** What the field's text is laid out with. */
class TextDelegate(@JvmField val text: String, @JvmField val style: TextStyle, @JvmField val density: Density, @JvmField val fontResolver: Any?) {
    /** The text as an annotated string (lowered name). */
    val a: AnnotatedString get() = AnnotatedString(text)
}

/** The laid-out text as the field reads it (a); d maps a position in the decoration box to the text, which has no inset here. */
class LayoutProxy(@JvmField val a: androidx.compose.ui.text.TextLayoutResult) {
    fun d(position: Long): Long = position
}

/** What a text was laid out from: its text. */
class LayoutInput(@JvmField val a: AnnotatedString)

/** The text as laid out: one line, each character [charWidth] wide and [lineHeight] high. */
class LaidOutText(@JvmField val a: LayoutInput, @JvmField val charWidth: Float, @JvmField val lineHeight: Float) {
    /** The cursor's rectangle before the character at [offset]. */
    fun b(offset: Int): Rect = Rect(offset * charWidth, 0f, offset * charWidth + 1f, lineHeight)
}

class TextLayoutResultHolder(@JvmField var value: LaidOutText)

object DefaultTextSize {
    /** The size of one line of the style's default text: width in the high 32 bits, height in the low. */
    @JvmStatic
    fun measure(style: TextStyle, density: Density, fontResolver: Any?): Long {
        val size = if (style.fontSize.value.isNaN()) 14f else style.fontSize.value
        val height = Math.ceil((size * density.fontScale * density.density * 1.2f).toDouble()).toInt()
        val width = Math.ceil((size * density.fontScale * density.density * 0.6f).toDouble()).toInt()
        return (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
    }
}

class SelectionDrawState(@JvmField var layoutState: TextDelegate) {
    @JvmField
    val focusedState: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    var layoutResult: TextLayoutResultHolder? = null

    /** The service of the open input session, or null while none is open. */
    @JvmField
    var inputService: TextLayoutState? = null

    fun hasFocus(): Boolean = focusedState.value

    /** The text delegate (lowered name). */
    val a: TextDelegate get() = layoutState

    /** The drawn layout as a proxy, or null before the first layout. */
    fun d(): LayoutProxy? = drawnLayout?.value?.let { LayoutProxy(it) }

    /** The laid-out text as the draw code reads it, or null before the first layout. */
    @JvmField
    var drawnLayout: MutableState<androidx.compose.ui.text.TextLayoutResult>? = null

    @JvmField
    val selectionPreviewHighlightRange: MutableState<androidx.compose.ui.text.TextRange> = mutableStateOf(androidx.compose.ui.text.TextRange(0L))

    @JvmField
    val deletionPreviewHighlightRange: MutableState<androidx.compose.ui.text.TextRange> = mutableStateOf(androidx.compose.ui.text.TextRange(0L))

    @JvmField
    var highlightColor: Long = 16L

    @JvmField
    val highlightPaint: graphics.Paint = graphics.Paints.create()

    fun layoutResult(): MutableState<androidx.compose.ui.text.TextLayoutResult>? = drawnLayout
}

typealias TextFieldDrawState = SelectionDrawState

object FieldFocusHelper {
    /** Opens the input session on the service with the field's value. */
    @JvmStatic
    fun onFocusGained(service: TextLayoutState, state: SelectionDrawState, value: TextFieldValue, options: TextFieldOffsetState, offsetMapping: OffsetMapping) {
        service.sessionValue = value
        state.inputService = service
    }

    /** Closes the field's input session. */
    @JvmStatic
    fun onFocusLost(state: SelectionDrawState) {
        state.inputService?.sessionValue = null
        state.inputService = null
    }
}
