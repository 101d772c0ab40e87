package image.async

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** The app's network image calls (shrunk name): an image loaded from [model], tinted by [colorFilter]. */
object p_2 {

    /** A null [contentScale] fits the image into the bounds. */
    @Composable
    @JvmStatic
    fun d(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale?, colorFilter: ColorFilter?) =
        AsyncImage(model, contentDescription, modifier, contentScale = contentScale ?: ContentScale.Fit, colorFilter = colorFilter)
}
