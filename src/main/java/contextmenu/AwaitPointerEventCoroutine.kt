/*
 * Handles one press: it waits for the first pointer down, consumes it, passes its position to the
 * callback, then waits for the matching up or cancellation and consumes that up.
 */
package contextmenu

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

internal suspend fun AwaitPointerEventScope.awaitPointerEventCoroutine(
    block: (Offset) -> Unit
) {
    val down = awaitFirstDown()
    down.consume()
    block(down.position)
    // The result is null when the gesture is cancelled, so the up is consumed only when a real
    // release arrives.
    val up = waitForUpOrCancellation(PointerEventPass.Main)
    up?.consume()
}
