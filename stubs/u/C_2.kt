// Stand-in for Compose animation's InfiniteTransition (the shrunk u.C_2): its run loop (a) runs no frames here.
package u

import androidx.compose.runtime.Composer

class C_2 {
    fun a(changed: Int, composer: Composer) {}
}
