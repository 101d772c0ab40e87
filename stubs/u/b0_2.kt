// Stand-in for Compose animation's Transition (the shrunk u.b0_2): holds the state the transition moves
// to; a change recomposes what reads it. No frames are run.
package u

import androidx.compose.runtime.mutableStateOf

class b0_2(initialState: Any?) {
    private val target = mutableStateOf(initialState)

    var targetState: Any?
        get() = target.value
        set(value) { target.value = value }
}
