// Stand-in for Compose colour and shape helpers the lowered code calls under these names (lowered
// colours are plain Longs): black, white, a colour with another alpha, a colour from an ARGB int and
// the rectangle shape.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object ColorValues {
    @JvmField
    val black: Long = Color.Black.value

    @JvmField
    val white: Long = Color.White.value

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color).copy(alpha).value
}

object GraphicsHelpers {
    @JvmField
    val rectangleShape: Shape = RectangleShape

    @JvmStatic
    fun colorOf(argb: Int): Long = Color(argb).value
}
