// Stand-in for Compose's resource composables under these names: a font resource, and Image as the
// lowered code calls it (painter, description, modifier, alignment, scale, alpha, filter, composer,
// flags): the shrunk N7.a_2 under its own names.
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font

object ResourceComposables {
    @JvmStatic
    fun font(id: Int): Font = N7.a_2.b(id)

    @JvmStatic
    fun image(painter: Any?, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale,
              alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int) =
        N7.a_2.c(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
}
