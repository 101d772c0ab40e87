// Stand-in for Compose UI's shrunk materializerOf (y0.L_2.i): the lambda that sets a modifier on the
// node being composed.
package y0

import androidx.compose.ui.Modifier

object L_2 {
    @JvmStatic
    fun i(modifier: Modifier): W.b_2 = W.b_2(modifier)
}
