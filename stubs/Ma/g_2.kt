// Stand-in for Compose's shrunk Ma.g_2: e is the font family of one font; f the rectangle at a packed offset with a
// packed size (each two floats, the first in the high 32 bits); g the platform part of the app's API keys.
package Ma

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

object g_2 {
    @JvmField
    val g: String = "android"

    @JvmStatic
    fun e(font: Font): FontFamily = FontFamily(font)

    @JvmStatic
    fun f(offset: Long, size: Long): Rect {
        val left = java.lang.Float.intBitsToFloat((offset shr 32).toInt())
        val top = java.lang.Float.intBitsToFloat(offset.toInt())
        val width = java.lang.Float.intBitsToFloat((size shr 32).toInt())
        val height = java.lang.Float.intBitsToFloat(size.toInt())
        return Rect(left, top, left + width, top + height)
    }
}
