// Stand-in for Compose runtime's DisposableEffect holder (DisposableEffectImpl, shrunk into app.compose):
// when remembered it runs the effect in an effect scope and keeps the result, which it disposes
// when the composition forgets it.
package app.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RememberObserver

class BlockHolder2(private val effect: Function1<DisposableEffectScope, DisposableEffectResult>) : RememberObserver {
    private var result: DisposableEffectResult? = null

    override fun onRemembered() {
        result = effect(DisposableEffectScope())
    }

    override fun onForgotten() {
        result?.dispose()
        result = null
    }

    override fun onAbandoned() {}
}
