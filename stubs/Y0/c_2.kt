// Stand-in for the shrunk Compose helper Y0.c_2.q, which stores a node's compound key hash and sets
// it on the node through the given setter (the same work as com.yubico.yubikit.core.a_2.p).
package Y0

import A0.h_2
import androidx.compose.runtime.Composer

object c_2 {
    @JvmStatic
    fun q(hash: Int, composer: Composer, value: Int, setter: h_2) = com.yubico.yubikit.core.a_2.p(hash, composer, value, setter)
}
