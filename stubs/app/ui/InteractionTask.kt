// Stand-in for Compose foundation's press-and-tap pointer handler as a clickable's lowered code builds it in app.ui:
// each press is kept in the state while the pointer is down and cleared when it is released or cancelled; a release
// hands its position to the current callback. Interaction sources emit nothing here.
package app.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class InteractionTask(
    @JvmField val scope: CoroutineScope,
    @JvmField val pressState: MutableState<*>,
    @JvmField val source: MutableInteractionSource,
    @JvmField val callback: State<*>,
    continuation: Any?,
) : suspend (PointerInputScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(pointerScope: PointerInputScope) {
        val press = pressState as MutableState<Any?>
        pointerScope.awaitEachGesture {
            val down = awaitFirstDown()
            press.value = down.position
            val up = waitForUpOrCancellation()
            press.value = null
            if (up != null) {
                (callback.value as (Any?) -> Any?)(up.position)
            }
        }
    }
}
