// Stand-in for Compose's shrunk N7.a_2.b: the font of a font resource.
package N7

import androidx.compose.ui.text.font.Font

object a_2 {
    @JvmStatic
    fun b(resId: Int): Font = Font(resId)
}
