// Stand-in for Compose's alpha modifier under this name.
package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object DrawModifiers {
    @JvmStatic
    fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
