package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import gestures.PressScope
import internals.ContextScopeImpl
import kotlin.coroutines.Continuation

/**
 * Press handler of the tap-and-press block: the pressed state is true from the press until the
 * pointer is released or the press is cancelled.
 */
class PressGestureLambda(
    @JvmField val coroutineScope: ContextScopeImpl,
    @JvmField val pressedState: MutableState<*>,
    @JvmField val interactionSource: MutableInteractionSource,
    continuation: Continuation<*>?,
) : suspend (PressScope, Offset) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: PressScope, position: Offset) {
        val pressed = pressedState as MutableState<Boolean>
        pressed.value = true
        scope.tryAwaitRelease()
        pressed.value = false
    }
}
