// Stand-in for the Compose internals whose disposable effects the app's merged callbacks set up: a host (kind 0)
// and an owner (kind 2) that are told when their effect leaves the composition, and DisposeAction, the result
// such an effect returns (kind 6 tells the platform's androidx.compose.ui.platform.n0_2).
package app.effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.n0_2

fun interface EffectHost {
    fun dispose()
}

fun interface EffectOwner {
    fun dispose()
}

class DisposeAction(@JvmField val target: Any?, @JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> (target as EffectHost).dispose()
            2 -> (target as EffectOwner).dispose()
            else -> (target as n0_2).dispose()
        }
    }
}
