// Stand-in for Compose's Font(resource id) under this name.
package fontres

import androidx.compose.ui.text.font.Font

object FontResources {
    @JvmStatic
    fun font(id: Int): Font = Font(id)
}
