// Stand-in for Compose UI graphics helpers under shrunk names (androidx.compose.ui.graphics): colours as ARGB
// Longs (ColorValue is the Color stand-in; ColorValues and Colors name the ones callers read), the rectangle shape
// and a colour from an ARGB Int (as i0.J_2 gives them), the default shadow colour, a colour filter handle, the transform origin packed as two floats in a Long
// (PivotOrigin), a text shadow, and a paint over an Android paint (Paint, made by Paints).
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

/** A text shadow: colour, offset packed as two floats, blur radius. */
class TextShadow(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float) {
    companion object {
        @JvmField
        val NONE = TextShadow(0xFF000000, 0L, 0f)
    }
}

/** A paint over an Android paint; style 0 fills, 1 strokes. */
class Paint(@JvmField val nativePaint: android.graphics.Paint) {
    fun setColor(color: Long) {
        nativePaint.color = color.toInt()
    }

    fun setStrokeWidth(width: Float) {
        nativePaint.strokeWidth = width
    }

    fun setStyle(style: Int) {
        nativePaint.style = if (style == 1) android.graphics.Paint.Style.STROKE else android.graphics.Paint.Style.FILL
    }
}

object Paints {
    @JvmStatic
    fun create(): Paint = Paint(android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG))
}
