// Stand-in for Compose foundation's tap-gesture detection (detectTapAndPress, shrunk): the press scope a press
// handler waits in, the no-op press handler, and the gesture loop: each pointer down starts the press handler,
// each release ends the press and runs the tap handler with the release position; a consumed change cancels.
package gestures

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

object TapGestures {
    /** The press handler that does nothing. */
    @JvmField
    val noPressGesture: suspend (PressScope, Offset) -> Unit = { _, _ -> }
}

/** Where a press handler waits for its pointer to be released (true) or the press cancelled (false). */
class PressScope(density: Density) : Density by density {
    private val mutex = Mutex(locked = false)
    private var released = false
    private var cancelled = false

    suspend fun reset() {
        mutex.lock()
        released = false
        cancelled = false
    }

    fun release() {
        released = true
        if (mutex.isLocked) mutex.unlock()
    }

    fun cancel() {
        cancelled = true
        if (mutex.isLocked) mutex.unlock()
    }

    suspend fun tryAwaitRelease(): Boolean {
        if (!released && !cancelled) {
            mutex.lock()
            mutex.unlock()
        }
        return released
    }
}

/** The gesture loop over [pointerScope]: presses go to [onPress], releases to [onTap]. */
class TapAndPressLambda(
    @JvmField val pointerScope: PointerInputScope,
    @JvmField val onPress: suspend (PressScope, Offset) -> Unit,
    @JvmField val onTap: ((Offset) -> Unit)?,
    @JvmField val pressScope: PressScope,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        pointerScope.awaitEachGesture {
            val down = awaitFirstDown()
            down.consume()
            pressScope.reset()
            if (onPress !== TapGestures.noPressGesture) {
                scope.launch(start = CoroutineStart.UNDISPATCHED) { onPress(pressScope, down.position) }
            }
            val up = waitForUpOrCancellation()
            if (up == null) {
                pressScope.cancel()
            } else {
                up.consume()
                pressScope.release()
                onTap?.invoke(up.position)
            }
        }
        return Unit
    }
}
