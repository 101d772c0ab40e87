// Stand-in for Compose's shrunk graphics helpers i0.J_2: d and c make a colour from its ARGB value
// (as a Long or an Int), a is the rectangle shape, u a colour's relative luminance (0 black to 1 white).
package i0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object J_2 {
    @JvmField
    val a: Shape = RectangleShape

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value

    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value

    @JvmStatic
    fun u(color: Long): Float {
        fun linear(channel: Long): Double {
            val ratio = (channel and 0xff) / 255.0
            return if (ratio <= 0.04045) ratio / 12.92 else Math.pow((ratio + 0.055) / 1.055, 2.4)
        }
        return (0.2126 * linear(color shr 16) + 0.7152 * linear(color shr 8) + 0.0722 * linear(color)).toFloat()
    }
}
