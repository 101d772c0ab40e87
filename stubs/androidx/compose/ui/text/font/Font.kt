// Stand-in for Compose's font types (androidx.compose.ui.text.font): a font by resource id, a family
// of them and a weight; the values are only held.
package androidx.compose.ui.text.font

class Font(val resId: Int, val weight: FontWeight = FontWeight.Normal) {
    override fun toString() = "Font($resId)"
}

class FontFamily(val fonts: List<Font>) {
    constructor(vararg fonts: Font) : this(fonts.toList())

    companion object {
        val Default = FontFamily(emptyList())
        val SansSerif = FontFamily(emptyList())
    }
}

data class FontWeight(val weight: Int) {
    companion object {
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Bold = FontWeight(700)
        val ExtraBold = FontWeight(800)
        val Black = FontWeight(900)
    }
}
