// Stand-in for the disposable-effect results shrunk code builds when an entry leaves the screen: kind 1 saves a
// saveable registry's state under its key and forgets the registry; kind 0 drops a dialog's back-stack entry from the
// shown entries; kind 2 drops a transition holder from the running ones.
package disposal

import androidx.compose.runtime.DisposableEffectResult
import saveable.SaveableStateStore
import saveable.StateRegistryEntry

class EffectDisposer(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) : DisposableEffectResult {
    constructor(entries: MutableList<Any?>, key: Any?, holder: Any?) : this(entries, key, holder, 2)

    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            1 -> {
                val store = second as SaveableStateStore
                (first as StateRegistryEntry).saveTo(store.savedStates)
                store.registryHolders.remove(third)
            }
            0 -> (third as MutableList<Any?>).remove(second)
            else -> (first as MutableList<Any?>).remove(third)
        }
    }
}

/** The dialog navigator an entry's disposer is made with. */
typealias DialogRouteNavigator = Any
