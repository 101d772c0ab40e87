// Stand-in for Compose UI graphics helpers under shrunk names (androidx.compose.ui.graphics): colours as ARGB
// Longs (ColorValue is the Color stand-in; ColorValues and Colors name the ones callers read), the rectangle shape
// and a colour from an ARGB Int (as i0.J_2 gives them), the default shadow colour, a colour filter handle, the
// transform origin packed as two floats in a Long (PivotOrigin), a text shadow (i0.N_2), and a paint over an
// Android paint (Paint, the Paint stand-in, made by Paints).
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** One colour, its ARGB in [value]: the Color stand-in, whose companion gives FALLBACK, withAlpha and alpha. */
typealias ColorValue = Color

object ColorValues {
    @JvmField val black: Long = Color.d
    @JvmField val white: Long = Color.b

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color.withAlpha(color, alpha)
}

object Colors {
    /** The colour layout bounds are outlined in. */
    @JvmField val highlight: Long = 0xFFFF00FF
}

object GraphicsHelpers {
    @JvmField val rectangleShape: Shape = i0.J_2.a

    @JvmStatic
    fun colorOf(argb: Int): Long = i0.J_2.c(argb)
}

object ShapeDefaults {
    @JvmField val shape: Shape = i0.J_2.a
}

object ShadowDefaults {
    @JvmField val color: Long = 0xFF000000
}

/** A colour filter as an Android colour filter. */
class ColorFilterRef(@JvmField val filter: android.graphics.ColorFilter)

/** A transform origin: the x fraction in the high 32 bits and the y fraction in the low 32 bits, as float bits. */
class PivotOrigin(@JvmField val packed: Long) {
    companion object {
        @JvmField
        val CENTER: Long = (java.lang.Float.floatToRawIntBits(0.5f).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(0.5f).toLong() and 0xffffffffL)
    }
}

/** A text shadow: colour, offset packed as two floats, blur radius (the shrunk i0.N_2). */
typealias TextShadow = i0.N_2

/** A paint over an Android paint (the Paint stand-in); style 0 fills, 1 strokes. */
typealias Paint = androidx.compose.ui.graphics.Paint

object Paints {
    @JvmStatic
    fun create(): Paint = Paint().apply { nativePaint.isAntiAlias = true }
}
