// Stand-in for Compose UI's shadow modifier element (androidx.compose.ui.draw.ShadowGraphicsLayerElement): keeps
// the shadow's elevation, shape, clip flag and colours (ARGB Longs); nothing is drawn.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

data class ShadowGraphicsLayerElement(
    val elevation: Float,
    val shape: Shape,
    val clip: Boolean,
    val spotColor: Long,
    val ambientColor: Long,
) : Modifier.Element
