// Stand-in for Compose UI graphics helpers under shrunk names (androidx.compose.ui.graphics): colours as ARGB
// Longs (ColorValue wraps one; ColorValues and Colors name the ones callers read), the rectangle shape, the
// default shadow colour, a colour filter handle, the transform origin packed as two floats in a Long
// (PivotOrigin), a text shadow, and a paint over an Android paint (Paint, made by Paints).
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** One colour, its ARGB in [value]. */
class ColorValue(@JvmField val value: Long) {
    companion object {
        /** The colour used where none is specified (black). */
        @JvmField
        val FALLBACK: Long = 0xFF000000

        @JvmStatic
        fun withAlpha(color: Long, alpha: Float): Long = Color(color).copy(alpha).value

        @JvmStatic
        fun alpha(color: Long): Float = Color(color).alpha
    }
}

object ColorValues {
    @JvmField val black: Long = 0xFF000000
    @JvmField val white: Long = 0xFFFFFFFF

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color).copy(alpha).value
}

object Colors {
    /** The colour layout bounds are outlined in. */
    @JvmField val highlight: Long = 0xFFFF00FF
}

object GraphicsHelpers {
    @JvmField val rectangleShape: Shape = RectangleShape

    @JvmStatic
    fun colorOf(argb: Int): Long = Color(argb).value
}

object ShapeDefaults {
    @JvmField val shape: Shape = RectangleShape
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
