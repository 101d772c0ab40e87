// Stand-in for Compose's FontFamily(font) under this name, as Ma.g_2.e makes it.
package fontfamily

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

object FontFamilies {
    @JvmStatic
    fun of(font: Font): FontFamily = Ma.g_2.e(font)
}
