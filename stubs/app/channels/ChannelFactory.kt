// Stand-in for kotlinx.coroutines' Channel(capacity, onBufferOverflow) factory as lowered code calls it, and the
// channel it makes under its shrunk send name (f, trySend): elements sent are received in order. As an actor's
// shrunk code drives it (channels.MessageChannel), it closes (or cancels) with a cause and gives a queued element
// without waiting; an empty or closed channel answers channels.FailedResult.
package app.channels

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

class EventChannel(@JvmField val channel: Channel<Any?>) {
    /** Sends without suspending; false when the channel is closed or full. */
    fun f(element: Any?): Boolean = channel.trySend(element).isSuccess

    suspend fun receive(): Any? = channel.receive()

    fun closeOrCancel(cause: Throwable?, cancel: Boolean): Boolean =
        if (cancel) {
            channel.cancel(cause as? java.util.concurrent.CancellationException)
            true
        } else {
            channel.close(cause)
        }

    fun tryReceive(): Any? {
        val result = channel.tryReceive()
        return if (result.isSuccess) result.getOrNull() else channels.FailedResult
    }
}

object ChannelFactory {
    /** [overflow] 0 suspends when full, 1 drops the oldest, 2 drops the latest; [flags] are the defaults mask. */
    @JvmStatic
    fun create(capacity: Int, overflow: Int, flags: Int): EventChannel {
        val policy = when (overflow) {
            1 -> BufferOverflow.DROP_OLDEST
            2 -> BufferOverflow.DROP_LATEST
            else -> BufferOverflow.SUSPEND
        }
        return EventChannel(Channel(capacity, policy))
    }
}
