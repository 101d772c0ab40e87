// Stand-in for Compose UI's materializeModifier under the name app.modifiers.ModifierMaterializer: the modifier a
// node gets, as b0.d_2.d makes it (no composed modifiers are used, so it is the modifier itself).
package app.modifiers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = b0.d_2.d(composer, modifier)
}
