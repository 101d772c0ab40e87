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

/** Compose's modifier materialization under this name: the Compose stand-in's b0.d_2 (materialize). */
typealias ModifierMaterializer = b0.d_2
