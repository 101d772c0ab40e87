// Stand-in for Compose foundation's drag gesture node (DragGestureNode, shrunk): pointer changes it accepts are
// turned into drag deltas (packed offsets) sent over its channel; a task started on its scope while it listens
// hands each delta to the node's drag callback.
package app.gestures

import androidx.compose.ui.input.pointer.PointerInputChange
import app.channels.EventChannel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DragDelta(@JvmField val delta: Long)

open class DraggableNode(
    @JvmField val canDrag: (PointerInputChange) -> Boolean,
    @JvmField val onDrag: (Long) -> Unit,
    private val scope: CoroutineScope,
) {
    @JvmField
    var isListening: Boolean = false

    @JvmField
    var channel: EventChannel? = null

    fun coroutineScope(): CoroutineScope = scope
}

/** Receives the node's drag deltas and hands each to its callback until the scope ends. */
class DragChannelTask(@JvmField val node: DraggableNode, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = node.channel ?: return
        try {
            while (true) {
                val event = channel.receive()
                if (event is DragDelta) node.onDrag(event.delta)
            }
        } finally {
            node.isListening = false
        }
    }
}
