// Stand-in for Compose ui-text's span and paragraph styles under their shrunk names, as TextStyle's parts (a the
// span style, b the paragraph style): B_2 is SpanStyle (its foreground a, then sizes and spacings packed as the
// stand-in packs text sizes, 0 for unspecified), t_2 ParagraphStyle, Foreground a text's colour (c: this, or the
// fallback where unspecified), C_2 the default foreground, D_2 the span defaults (a font size 14 sp, b letter
// spacing 0 sp, c a transparent background) and u_2 the paragraph's (a unspecified line height).
package androidx.compose.ui.text

import androidx.compose.ui.unit.TextUnit

class Foreground(@JvmField val color: Long) {
    fun c(fallback: Foreground): Foreground = if (color != 0L) this else fallback
}

object C_2 {
    @JvmField
    val a = Foreground(0xFF000000)
}

object D_2 {
    @JvmField
    val a: Long = TextUnit(14f).packedValue

    @JvmField
    val b: Long = TextUnit(0f).packedValue

    @JvmField
    val c: Long = 0L
}

object u_2 {
    @JvmField
    val a: Long = 0L
}

class B_2(
    @JvmField val a: Foreground,
    @JvmField val b: Long,
    @JvmField val c: L0.w_2?,
    @JvmField val d: L0.t_2?,
    @JvmField val e: L0.u_2?,
    @JvmField val f: L0.m_2?,
    @JvmField val g: String?,
    @JvmField val h: Long,
    @JvmField val i: R0.a_2?,
    @JvmField val j: R0.l?,
    @JvmField val k: N0.c_2?,
    @JvmField val l_2: Long,
    @JvmField val m: R0.h_2?,
    @JvmField val n: i0.N_2?,
    @JvmField val o: k0.e?,
)

class t_2(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val c: Long,
    @JvmField val d: R0.m_2?,
    @JvmField val e_2: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Int,
    @JvmField val h: Int,
    @JvmField val i: R0.n_2?,
)
