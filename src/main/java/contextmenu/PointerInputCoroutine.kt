/*
 * Runs for as long as the pointerInput block lives, handling gestures one after another and
 * opening the menu at each first press.
 */
package contextmenu

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.pointerInputCoroutine(
    state: ContextMenuState
) {
    val onDown = { position: Offset ->
        if(!state.status.value.visible) {
            state.status.value = state.status.value
                .visible(true)
                .offset(position)
        }
    }
    awaitEachGesture {
        awaitPointerEventCoroutine(onDown)
    }
}
