// Stand-in for Compose colour helpers the lowered code calls under these names: colours made from
// ARGB numbers (lowered colours are plain Longs), the rectangle shape, the base colour (black) and a
// colour with another alpha.
package colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object ColorFactory {
    @JvmStatic
    fun fromLong(argb: Long): Long = Color(argb).value

    @JvmStatic
    fun fromInt(argb: Int): Long = Color(argb).value

    @JvmField
    val rectangleShape: Shape = RectangleShape
}

object ColorTools {
    @JvmField
    val baseColor: Long = Color.Black.value

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color).copy(alpha).value
}
