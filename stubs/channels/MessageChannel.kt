// Stand-in for kotlinx.coroutines' channel as an actor's shrunk code drives it: close (or cancel) with a cause, and
// take a queued element without waiting; an empty or closed channel answers FailedResult.
package channels

import kotlinx.coroutines.channels.Channel

object FailedResult

class MessageChannel(@JvmField val channel: Channel<Any?>) {
    fun closeOrCancel(cause: Throwable?, cancel: Boolean): Boolean =
        if (cancel) {
            channel.cancel(cause as? java.util.concurrent.CancellationException)
            true
        } else {
            channel.close(cause)
        }

    fun tryReceive(): Any? {
        val result = channel.tryReceive()
        return if (result.isSuccess) result.getOrNull() else FailedResult
    }
}
