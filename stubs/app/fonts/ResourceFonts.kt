// Stand-in for the shrunk holder of Compose's Font(resId) factory (androidx.compose.ui.text.font), under
// the project's name: a font from the app's font resources, as N7.a_2.b makes it.
package app.fonts

import androidx.compose.ui.text.font.Font

object ResourceFonts {
    @JvmStatic
    fun font(resId: Int): Font = N7.a_2.b(resId)
}
