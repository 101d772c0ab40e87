package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Tap handler of the tap-and-press block: stores the tap position in the state (kind 0 is the
 * only one made).
 */
class TapLambda(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : (Offset) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(position: Offset) {
        (state as MutableState<Offset>).value = position
    }
}
