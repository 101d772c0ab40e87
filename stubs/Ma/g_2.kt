// Stand-in for Compose's shrunk Ma.g_2.e: the font family of one font.
package Ma

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

object g_2 {
    @JvmStatic
    fun e(font: Font): FontFamily = FontFamily(font)
}
