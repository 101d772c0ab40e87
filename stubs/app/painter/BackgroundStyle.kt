// Stand-in for Compose graphics helpers the lowered code calls under this name: the rectangle shape
// and a colour made from its ARGB number (lowered colours are plain Longs).
package app.painter

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object BackgroundStyle {
    @JvmField
    val rectangle: Shape = RectangleShape

    @JvmStatic
    fun color(argb: Long): Long = Color(argb).value
}
