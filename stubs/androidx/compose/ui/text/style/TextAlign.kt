// Stand-in for Compose's text alignment and overflow (androidx.compose.ui.text.style).
package androidx.compose.ui.text.style

@JvmInline
value class TextAlign(val value: Int) {
    companion object {
        val Left = TextAlign(1)
        val Right = TextAlign(2)
        val Center = TextAlign(3)
        val Justify = TextAlign(4)
        val Start = TextAlign(5)
        val End = TextAlign(6)
        val Unspecified = TextAlign(Int.MIN_VALUE)
    }
}

@JvmInline
value class TextOverflow(val value: Int) {
    companion object {
        val Clip = TextOverflow(1)
        val Ellipsis = TextOverflow(2)
        val Visible = TextOverflow(3)
    }
}

class TextDecoration private constructor(val mask: Int) {
    companion object {
        val None = TextDecoration(0)
        val Underline = TextDecoration(1)
        val LineThrough = TextDecoration(2)
    }
}

class LineBreak private constructor(val mask: Int) {
    companion object {
        val Simple = LineBreak(1)
        val Heading = LineBreak(2)
        val Paragraph = LineBreak(3)
    }
}

/** How a span's text is coloured: its brush (e, none for a plain colour), alpha (a) and colour (b, 16 when unspecified). */
interface TextForegroundStyle {
    fun e(): Any? = null
    fun a(): Float = 1f
    fun b(): Long = 16L
}
