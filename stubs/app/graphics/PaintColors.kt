// Stand-in for Compose graphics helpers the lowered code calls under these names: BackgroundStyle makes a paint
// and gives a colour's ARGB Int; ColorTheme holds the base colour (black, as an ARGB Long) and gives a colour at
// another alpha (colors.ColorTools names the same object).
package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint

object BackgroundStyle {
    @JvmStatic
    fun createPaint(): Paint = Paint()

    @JvmStatic
    fun toArgb(color: Long): Int = Color(color).toArgb()
}

object ColorTheme {
    @JvmField
    val baseColor: Long = Color.Black.value

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = ColorAlpha.withAlpha(color, alpha)
}
