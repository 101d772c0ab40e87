// Stand-in for Compose's default image scale (ContentScale.Fit) under this name.
package scale

import androidx.compose.ui.layout.ContentScale

object ScaleModes {
    @JvmField
    val defaultMode: ContentScale = ContentScale.Fit
}
