// Stand-in for the shrunk holder of Compose's FontFamily(font) factory (androidx.compose.ui.text.font),
// under the project's name: a family of the given fonts.
package app.typeface

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

object FontFamilies {
    @JvmStatic
    fun familyOf(vararg fonts: Font): FontFamily = FontFamily(*fonts)
}
