// Stand-in for Compose's FontFamily(font) under this name.
package fontfamily

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

object FontFamilies {
    @JvmStatic
    fun of(font: Font): FontFamily = FontFamily(font)
}
