// Stand-in for Compose colour helpers the lowered code calls under these names: colours made from
// ARGB numbers (lowered colours are plain Longs) and the rectangle shape, as i0.J_2 makes them; the base
// colour (black) and a colour with another alpha, as app.graphics.ColorTheme gives them.
package colors

import androidx.compose.ui.graphics.Shape

object ColorFactory {
    @JvmStatic
    fun fromLong(argb: Long): Long = i0.J_2.d(argb)

    @JvmStatic
    fun fromInt(argb: Int): Long = i0.J_2.c(argb)

    @JvmField
    val rectangleShape: Shape = i0.J_2.a
}

typealias ColorTools = app.graphics.ColorTheme
