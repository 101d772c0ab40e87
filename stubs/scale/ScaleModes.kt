// Stand-in for Compose's default image scale (ContentScale.Fit) under this name, as app.layout.ContentScales gives it.
package scale

import androidx.compose.ui.layout.ContentScale

object ScaleModes {
    @JvmField
    val defaultMode: ContentScale = app.layout.ContentScales.defaultScale
}
