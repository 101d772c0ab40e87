// Stand-in for Compose UI's graphicsLayer modifier under its shrunk name a_2.b (the lowered overload
// that keeps the rotation, shape and clip): the node keeps the layer's values.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.PlainElement

object a_2 {
    /** graphicsLayer(translationX, translationY, rotationZ, shape, clip); [defaults] marks the values left at their defaults. */
    @JvmStatic
    fun b(modifier: Modifier, translationX: Float, translationY: Float, rotationZ: Float, shape: Shape?, clip: Boolean, defaults: Int): Modifier =
        modifier.then(PlainElement("graphicsLayer", translationX, translationY, rotationZ, shape, clip))
}
