// Stand-in for Compose UI's shrunk b0.d_2 (materializeModifier: the modifier a node gets; no composed
// modifiers are used, so it is the modifier itself) and b0.b_2, the bias alignment type.
package b0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

typealias b_2 = androidx.compose.ui.BiasAlignment

object d_2 {
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier): Modifier = modifier

    /** The same, under the name the app's files call it by. */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = d(composer, modifier)
}
