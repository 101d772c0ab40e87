// Stand-in for the shrunk Compose helper a_2.p, which stores a node's compound key hash and sets it
// on the node through the given setter.
package com.yubico.yubikit.core

import A0.h_2
import androidx.compose.runtime.Composer

object a_2 {
    @JvmStatic
    fun p(hash: Int, composer: Composer, value: Int, setter: h_2) {
        composer.updateRememberedValue(hash)
        composer.apply<Any?, Any?>(value) { setter.invoke(this, it) }
    }
}
