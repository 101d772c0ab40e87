package app.callbacks

import androidx.compose.runtime.State

/**
 * A remembered click callback that calls the lambda its state holds now, so a button never runs a
 * handler from an earlier composition. [kind] names the screen's button (3 back, 4 logout, 5
 * change photo); each runs the state's current lambda.
 */
class LatestCallback(private val state: State<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (state.value as () -> Unit)()
    }
}
