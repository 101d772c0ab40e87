// Stand-in for Compose foundation's draggable node and its drag delta event: pointer drags are sent to
// the node's channel as deltas (f = trySend).
package drag

import kotlinx.coroutines.channels.Channel

/** A drag by [delta] (a packed offset). */
class DragDelta(@JvmField val delta: Long)

/** The draggable node; [channel] is open while a drag is being handled. */
class DragNode {
    @JvmField var channel: DragChannel? = null
}

/** The node's drag event channel. */
class DragChannel(private val channel: Channel<DragDelta> = Channel(Channel.UNLIMITED)) {
    fun f(event: DragDelta) = channel.trySend(event)
}
