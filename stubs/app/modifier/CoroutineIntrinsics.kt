// Stand-in for the shrunk class that holds Compose UI's Modifier.clip (androidx.compose.ui.draw), under
// the name the app's profile screen calls it by: clip hands on to the stand-in's clip.
package app.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object CoroutineIntrinsics {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
