// Stand-in for Compose helpers the lowered code calls under these names: clipping a modifier to a
// shape and a text size in sp.
package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object ModifierUtils {
    @JvmStatic
    fun clipShape(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun textSize(sp: Int): TextUnit = sp.sp
}

/** Compose's modifier materialization under this name: hands on to the Compose stand-in (b0.d_2.d). */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: androidx.compose.runtime.Composer, modifier: Modifier): Modifier = b0.d_2.d(composer, modifier)
}
