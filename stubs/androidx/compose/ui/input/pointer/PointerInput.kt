// Stand-in for Compose UI's pointer input (androidx.compose.ui.input.pointer): pointerInput keeps its
// handler on the node; events sent to the node's element resume the handler's awaitPointerEvent, so
// gesture code runs as it would on a screen. Nothing is hit-tested.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

enum class PointerEventPass { Initial, Main, Final }

class PointerInputChange(val id: Long, val position: Offset, val pressed: Boolean, val previousPressed: Boolean) {
    var isConsumed = false
        private set

    fun consume() {
        isConsumed = true
    }
}

fun PointerInputChange.changedToDown() = !previousPressed && pressed
fun PointerInputChange.changedToUp() = previousPressed && !pressed
fun PointerInputChange.changedToDownIgnoreConsumed() = changedToDown()
fun PointerInputChange.changedToUpIgnoreConsumed() = changedToUp()

class PointerEvent(val changes: List<PointerInputChange>)

interface AwaitPointerEventScope : Density {
    val size: IntSize
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent
}

interface PointerInputScope : Density {
    val size: IntSize
    suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R
}

/** A node's pointer handler; [send] hands it one event, starting the handler on the first. */
class PointerInputElement(val keys: List<Any?>, val block: suspend PointerInputScope.() -> Unit) : Modifier.Element, PointerInputScope, AwaitPointerEventScope {
    private var events = Channel<PointerEvent>(Channel.UNLIMITED)
    private var job: Job? = null

    /** Keeps the running handler of [previous] when the keys are the same (as on recomposition); else stops it. */
    fun takeOver(previous: PointerInputElement) {
        if (previous.keys == keys && job == null) {
            events = previous.events
            job = previous.job
        } else {
            previous.job?.cancel()
        }
    }
    override val size = IntSize(0, 0)
    override val density = 1f
    override val fontScale = 1f

    override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R = block()
    override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent = events.receive()

    fun send(event: PointerEvent) {
        if (job == null) job = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { block() }
        events.trySend(event)
    }

    override fun toString() = "PointerInput"
}

fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = then(PointerInputElement(listOf(key1), block))

fun Modifier.pointerInput(key1: Any?, key2: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = then(PointerInputElement(listOf(key1, key2), block))
