// Stand-in for Compose's TextStyle (androidx.compose.ui.text.TextStyle; the lowered code builds it
// as J_2 with its colour, sizes and text align as plain numbers). It only holds the values.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontFamily: FontFamily? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val textAlign: TextAlign = TextAlign.Unspecified,
    val lineHeight: TextUnit = TextUnit.Unspecified,
    val lineBreak: LineBreak? = null,
) {
    /** The lowered form: colour ARGB, size and spacing as packed sp, align as its number; the last two are flags. */
    constructor(color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Int, lineHeight: Long, flags: Int, defaults: Int) :
        this(Color(color), TextUnit.unpack(fontSize), fontWeight, fontFamily, TextUnit.unpack(letterSpacing), TextAlign(textAlign), TextUnit.unpack(lineHeight))

    constructor(color: Long, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Int, lineHeight: Long, flags: Int, defaults: Int) :
        this(Color(color), fontSize, fontWeight, fontFamily, TextUnit.unpack(letterSpacing), TextAlign(textAlign), TextUnit.unpack(lineHeight))

    /** The lowered form of its parts: the span style, the paragraph style and the platform style. */
    constructor(span: B_2, paragraph: t_2, platform: Any?) :
        this(Color(span.a.color), TextUnit.unpack(span.b), null, span.f, TextUnit.unpack(span.h), TextAlign(paragraph.a), TextUnit.unpack(paragraph.c)) {
        a = span
        b = paragraph
        c = platform
    }

    /** Its span style (a), paragraph style (b) and platform style (c), as the lowered code reads them. */
    @JvmField
    var a: B_2 = B_2(Foreground(color.value), fontSize.packedValue, null, null, null, fontFamily, null, letterSpacing.packedValue, null, null, null, 0L, null, null, null)

    @JvmField
    var b: t_2 = t_2(textAlign.value, Int.MIN_VALUE, lineHeight.packedValue, null, null, null, 0, Int.MIN_VALUE, null)

    @JvmField
    var c: Any? = null

    fun merge(other: TextStyle?): TextStyle = other ?: this

    override fun toString() = "TextStyle(color=$color, fontSize=${fontSize.value}, weight=$fontWeight)"

    companion object {
        val Default = TextStyle()
    }
}

typealias J_2 = TextStyle
