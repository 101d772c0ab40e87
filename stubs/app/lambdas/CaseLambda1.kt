// Stand-in for Compose foundation's merged one-argument lambda (shrunk into app.lambdas): kind 10 is the
// effect a press handler keeps on its interaction source; when it is disposed, the press it still holds
// (first) is dropped. The interaction source stand-in emits nothing, so no cancel is sent.
package app.lambdas

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class CaseLambda1(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = (p1 as DisposableEffectScope).onDispose {
        (first as MutableState<Any?>).value = null
    }
}
