// Stands in for coil-compose's shrunk AsyncImage call under the name the code gives it (app.image.RemoteImage): load
// shows the image of a model with its description, modifier, content scale and colour filter (the composer and the
// two masks are the lowered call's; unset values take AsyncImage's defaults).
package app.image

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

object RemoteImage {
    @JvmStatic
    fun load(model: Any?, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?, colorFilter: ColorFilter?,
             composer: Composer, changed: Int, defaults: Int) =
        AsyncImage(model, contentDescription, modifier ?: Modifier, contentScale = contentScale ?: ContentScale.Fit, colorFilter = colorFilter)
}
