// Stand-in for Compose text types that the app's text code names: the laid-out text (TextLayoutResult, shrunk G_2, under the
// lowered names: what it was laid out from a, its paragraphs b, its size c) and a text inclusion strategy (which text
// bounds a rectangle takes in). Text is laid out as one line of equally wide characters; nothing else is measured.
package androidx.compose.ui.text

import androidx.compose.ui.text.style.TextForegroundStyle

/** The span style text is drawn with: foreground (a), decoration (m), shadow (n), draw style (o). */
class TextSpanStyle(@JvmField val a: TextForegroundStyle, @JvmField val m: R0.h_2?, @JvmField val n: graphics.TextShadow?, @JvmField val o: Any?)

/** The style text was laid out in: its span style (a); b() is its colour (16 when unspecified). */
class TextLayoutStyle(@JvmField val a: TextSpanStyle) {
    fun b(): Long = a.a.b()
}

/** What a text was laid out from: the text, its style (b) and its overflow setting (f; 3 lets it show past the bounds). */
class TextLayoutInput(@JvmField val text: String, @JvmField val b: TextLayoutStyle, @JvmField val f: Int) {
    /** The text as an annotated string (a). */
    val a: AnnotatedString get() = AnnotatedString(text)
}

/** The laid-out paragraphs: the text on one line of [width] by [height]. */
class TextParagraphs(@JvmField val text: String, @JvmField val width: Float, @JvmField val height: Float) {
    /** The top (d) and bottom (b) of a line: the one line spans the height. */
    fun d(line: Int): Float = 0f
    fun b(line: Int): Float = height
}

/** The laid-out text; [c] is the size it was given, width in the high 32 bits and height in the low. */
class TextLayoutResult(@JvmField val a: TextLayoutInput, @JvmField val b: TextParagraphs, @JvmField val c: Long) {
    /** Whether the text is taller than its size. */
    fun d(): Boolean = b.height > (c and 0xffffffffL).toFloat()

    /** Whether the text is taller or wider than its size. */
    fun e(): Boolean = d() || b.width > (c shr 32).toFloat()

    /** The line of an offset (g), and a line's left (h) and right (i) edges: the text is one line from 0 to its width. */
    fun g(offset: Int): Int = 0
    fun h(line: Int): Float = 0f
    fun i(line: Int): Float = b.width

    /** The outline of the characters from [start] to [end]. */
    fun l(start: Int, end: Int): android.graphics.Path {
        val charWidth = if (b.text.isEmpty()) 0f else b.width / b.text.length
        return android.graphics.Path().apply {
            addRect(minOf(start, end) * charWidth, 0f, maxOf(start, end) * charWidth, b.height, android.graphics.Path.Direction.CW)
        }
    }
}

typealias G_2 = TextLayoutResult

/** Paints laid-out text (the lowered names: h with a brush and alpha, g with a colour); a brush paints as the default colour at its alpha. */
object n_2 {
    @JvmStatic
    fun h(paragraphs: TextParagraphs, canvas: androidx.compose.ui.graphics.Canvas, brush: Any, alpha: Float, shadow: graphics.TextShadow, decoration: R0.h_2, drawStyle: Any) =
        g(paragraphs, canvas, graphics.ColorValue.withAlpha(graphics.ColorValue.FALLBACK, alpha), shadow, decoration, drawStyle)

    @JvmStatic
    fun g(paragraphs: TextParagraphs, canvas: androidx.compose.ui.graphics.Canvas, color: Long, shadow: graphics.TextShadow, decoration: R0.h_2, drawStyle: Any) {
        val paint = android.graphics.Paint().apply { this.color = androidx.compose.ui.graphics.Color(color).toArgb() }
        canvas.nativeCanvas.drawText(paragraphs.text, 0f, paragraphs.height, paint)
    }
}

fun interface TextInclusionStrategy {
    fun isIncluded(textBounds: androidx.compose.ui.geometry.Rect, rect: androidx.compose.ui.geometry.Rect): Boolean
}
