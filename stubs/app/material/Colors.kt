// Stand-in for Compose Material's colours under shrunk names: the palette (Colors, light defaults), its composition
// local and contentColorFor (ColorLocals: the on-colour of a palette colour, else the palette's content colour), a
// button's four colours (ButtonColorSet, and as the button stand-in takes them) and the button's default minimum
// height (ButtonSizes). Colours are ARGB Longs;
// isLight tells a palette with a light background.
package app.material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf

class ColorPalette(
    @JvmField val primary: Long = 0xFF6200EE,
    @JvmField val onPrimary: Long = 0xFFFFFFFF,
    @JvmField val secondary: Long = 0xFF03DAC6,
    @JvmField val onSecondary: Long = 0xFF000000,
    @JvmField val surface: Long = 0xFFFFFFFF,
    @JvmField val onSurface: Long = 0xFF000000,
    @JvmField val background: Long = 0xFFFFFFFF,
    @JvmField val onBackground: Long = 0xFF000000,
    @JvmField val error: Long = 0xFFB00020,
    @JvmField val onError: Long = 0xFFFFFFFF,
) {
    fun accentColor(): Long = primary
    fun contentColor(): Long = onSurface
    fun backgroundColor(): Long = surface
    fun isLight(): Boolean = i0.J_2.u(background) > 0.5f
}

object ColorLocals {
    @JvmField
    val localPalette = staticCompositionLocalOf { ColorPalette() }

    /** The colour content takes on [background]: its on-colour when it is a palette colour, else onSurface. */
    @JvmStatic
    fun contentColorFor(background: Long, composer: Composer): Long {
        val palette = composer.consume(localPalette)
        return when (background) {
            palette.primary -> palette.onPrimary
            palette.secondary -> palette.onSecondary
            palette.surface -> palette.onSurface
            palette.background -> palette.onBackground
            palette.error -> palette.onError
            else -> palette.onSurface
        }
    }
}

class ButtonColorSet(
    @JvmField val backgroundColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val disabledBackgroundColor: Long,
    @JvmField val disabledContentColor: Long,
)

/** The enabled colours, as the material3 button stand-in takes them. */
fun ButtonColorSet.toButtonColors(): androidx.compose.material3.ButtonColors =
    androidx.compose.material3.ButtonColors(androidx.compose.ui.graphics.Color(backgroundColor), androidx.compose.ui.graphics.Color(contentColor))

object ButtonSizes {
    /** A button's default minimum height, in dp. */
    @JvmField
    val defaultDimension: Float = 36f
}
