// Stand-in for the shrunk holder of Compose's Font(resId) factory (androidx.compose.ui.text.font), under
// the project's name: a font from the app's font resources.
package app.fonts

import androidx.compose.ui.text.font.Font

object ResourceFonts {
    @JvmStatic
    fun font(resId: Int): Font = Font(resId)
}
