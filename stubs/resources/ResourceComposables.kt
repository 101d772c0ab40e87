// Stand-in for Compose's resource composables under these names: a font resource, and Image as the
// lowered code calls it (painter, description, modifier, alignment, scale, alpha, filter, composer,
// flags), handing on to the Compose stand-in's Image.
package resources

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font

object ResourceComposables {
    @JvmStatic
    fun font(id: Int): Font = Font(id)

    @JvmStatic
    fun image(painter: Any?, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale,
              alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int) =
        Image(painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale, if (defaults and 32 != 0) 1f else alpha, colorFilter)
}
