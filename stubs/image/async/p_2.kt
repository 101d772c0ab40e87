// Stand-in for coil-compose's shrunk AsyncImage entry (image.async.p_2): d shows the image of a model
// with the singleton image loader (the fourth argument, the state transform, is left to the default).
package image.async

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import coil.compose.AsyncImage

object p_2 {
    @Composable
    @JvmStatic
    fun d(model: Any?, contentDescription: String?, modifier: Modifier, transform: Any?, colorFilter: ColorFilter?) =
        AsyncImage(model, contentDescription, modifier, colorFilter = colorFilter)
}
