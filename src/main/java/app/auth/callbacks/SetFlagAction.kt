/*
 * Callback that writes a Compose boolean state: kinds 0 and 1 set it to false, and any other kind
 * sets it to true.
 */
package app.auth.callbacks

import androidx.compose.runtime.MutableState

class SetFlagAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> state.value = false
            1 -> state.value = false
            else -> state.value = true
        }
    }
}
