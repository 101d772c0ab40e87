// Stand-in for Compose's font types (androidx.compose.ui.text.font): a font by resource id and a family
// of them; the values are only held. FontWeight is the project's own class (font.FontWeight).
package androidx.compose.ui.text.font

class Font(val resId: Int, val weight: FontWeight = FontWeight.Normal) {
    override fun toString() = "Font($resId)"
}

class FontFamily(val fonts: List<Font>) {
    constructor(vararg fonts: Font) : this(fonts.toList())

    companion object {
        val Default = FontFamily(emptyList())
        val SansSerif = FontFamily(emptyList())

        /** The default family under its shrunk name (L0.m_2.a). */
        @JvmField
        val a = Default
    }
}

/** The weight is the project's own font.FontWeight. */
typealias FontWeight = font.FontWeight
