// Stand-in for Compose's observeAsState observer (kind 0): each value the live data sends goes into the state.
package observers

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

class StateObserver(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
