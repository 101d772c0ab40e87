// Stand-in for Compose's shrunk W.b_2, a composable lambda; here the one that sets the node's modifier
// when run with the skippable updater (g).
package W

import A0.i_2
import O.d_2
import O.s0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class b_2(private val modifier: Modifier) {
    fun g(updater: s0_2, composer: Composer, changed: Int) {
        d_2.N(composer, modifier, i_2.c)
    }
}
