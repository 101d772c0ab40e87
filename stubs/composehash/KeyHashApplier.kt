// Stand-in for Compose's write of a node's composite key hash under this name: hands on to the
// Compose stand-in (com.yubico.yubikit.core.a_2.p).
package composehash

import A0.h_2
import androidx.compose.runtime.Composer

object KeyHashApplier {
    @JvmStatic
    fun apply(hash: Int, composer: Composer, value: Int, setter: h_2) =
        com.yubico.yubikit.core.a_2.p(hash, composer, value, setter)
}
