// Stand-in for Compose animation's Animatable (androidx.compose.animation.core), shrunk into
// app.animation: a value that animates towards targets, kept in its state (a snapshot state, so readers
// recompose). No frames run here, so a new target is reached at once.
package app.animation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class Animatable(initialValue: Any?, val typeConverter: Any?, val visibilityThreshold: Any?, defaults: Int) {
    val state: MutableState<Any?> = mutableStateOf(initialValue)

    val value: Any? get() = state.value

    fun snapTo(targetValue: Any?) {
        state.value = targetValue
    }
}
