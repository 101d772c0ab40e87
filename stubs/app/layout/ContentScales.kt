// Stand-in for Compose UI's default content scale (ContentScale.Fit, the scale an image takes when none is given),
// under the name the profile screen reads it by.
package app.layout

import androidx.compose.ui.layout.ContentScale

object ContentScales {
    @JvmField
    val defaultScale: ContentScale = ContentScale.Fit

    @JvmField
    val DEFAULT: ContentScale = defaultScale
}
