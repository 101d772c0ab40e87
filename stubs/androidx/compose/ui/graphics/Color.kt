// Stand-in for Compose UI's colour, shape and colour-filter types (androidx.compose.ui.graphics).
// A Color holds its ARGB value as a Long; nothing is drawn with them. A shape's outline is its bounds rectangle.
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: Long) {
    val alpha: Float get() = ((value ushr 24) and 0xff) / 255f

    fun copy(alpha: Float): Color = Color(((alpha * 255 + 0.5f).toLong().coerceIn(0, 255) shl 24) or (value and 0xffffff))

    fun toArgb(): Int = value.toInt()

    companion object {
        val Black = Color(0xFF000000)
        val White = Color(0xFFFFFFFF)
        val Transparent = Color(0x00000000)
        val Red = Color(0xFFFF0000)
        val Gray = Color(0xFF888888)
        val LightGray = Color(0xFFCCCCCC)
        val DarkGray = Color(0xFF444444)
        val Green = Color(0xFF00FF00)
        val Blue = Color(0xFF0000FF)
        val Yellow = Color(0xFFFFFF00)
        val Unspecified = Color(0)

        /** Black and white as the lowered code reads them (plain numbers). */
        @JvmField val d: Long = 0xFF000000
        @JvmField val b: Long = 0xFFFFFFFF
        /** The light grey the lowered code reads as c (a Color). */
        val c: Color = LightGray

        /** [color] with another alpha (lowered). */
        @JvmStatic fun b(color: Long, alpha: Float): Long = Color(color).copy(alpha).value

        /** The same under the names graphics.ColorValue's callers use: black where none is given, and alpha. */
        @JvmField val FALLBACK: Long = d
        @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = b(color, alpha)
        @JvmStatic fun alpha(color: Long): Float = Color(color).alpha
    }
}

fun Color(color: Int): Color = Color(color.toLong() and 0xffffffffL)

fun Color(red: Int, green: Int, blue: Int, alpha: Int = 255): Color =
    Color(((alpha and 0xff).toLong() shl 24) or ((red and 0xff).toLong() shl 16) or ((green and 0xff).toLong() shl 8) or (blue and 0xff).toLong())

fun Color.toArgb(): Int = value.toInt()

/** The outline a clip, background or border follows. */
interface Shape {
    fun createOutline(size: androidx.compose.ui.geometry.Size, layoutDirection: androidx.compose.ui.unit.LayoutDirection, density: androidx.compose.ui.unit.Density): Outline =
        Outline(androidx.compose.ui.geometry.Rect(0f, 0f, size.width, size.height))
}

/** The outline a shape gives at a size: the rectangle it bounds. */
class Outline(val bounds: androidx.compose.ui.geometry.Rect)

val RectangleShape: Shape = object : Shape {
    override fun toString() = "RectangleShape"
}

class ColorMatrix(val values: FloatArray = floatArrayOf(1f, 0f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 0f, 1f, 0f))

class ColorFilter private constructor(val matrix: ColorMatrix?, val color: Color?) {
    companion object {
        fun colorMatrix(colorMatrix: ColorMatrix) = ColorFilter(colorMatrix, null)
        fun tint(color: Color, blendMode: Any? = null) = ColorFilter(null, color)
    }
}
