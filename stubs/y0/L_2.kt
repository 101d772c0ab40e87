// Stand-in for Compose UI's shrunk materializerOf (y0.L_2.i): the composable lambda that sets a
// modifier on the node being composed.
package y0

import A0.i_2
import O.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object L_2 {
    @JvmStatic
    fun i(modifier: Modifier): W.b_2 = ComposableLambda(0, { _: Any?, composer: Composer, _: Int -> d_2.N(composer, modifier, i_2.c) }, true)
}
