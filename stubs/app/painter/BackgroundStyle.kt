// Stand-in for Compose graphics helpers the lowered code calls under this name: the rectangle shape
// and a colour made from its ARGB number (lowered colours are plain Longs), as i0.J_2 gives them.
package app.painter

import androidx.compose.ui.graphics.Shape

object BackgroundStyle {
    @JvmField
    val rectangle: Shape = i0.J_2.a

    @JvmStatic
    fun color(argb: Long): Long = i0.J_2.d(argb)
}
