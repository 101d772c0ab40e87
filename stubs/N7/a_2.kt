// Stand-in for Compose's shrunk N7.a_2: b the font of a font resource; c Image as the lowered code calls it (the
// Compose stand-in's Image: an image node that keeps its painter and can be read by its description).
package N7

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font

object a_2 {
    @JvmStatic
    fun b(resId: Int): Font = Font(resId)

    @JvmStatic
    fun c(painter: Any?, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?, alpha: Float,
          colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int) =
        Image(painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
            if (defaults and 32 != 0) 1f else alpha, colorFilter)
}
