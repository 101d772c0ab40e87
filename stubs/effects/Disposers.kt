// Stand-ins for the disposable-effect results shrunk code returns from its effects: DisposeAction (kind 4 stops a
// live data's observer) and DisposeCallback (kind 7 removes a back callback).
package effects

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class DisposeAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        (first as LiveData<Any?>).removeObserver(second as Observer<Any?>)
    }
}

class DisposeCallback(@JvmField val callback: OnBackPressedCallback, @JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        callback.remove()
    }
}
