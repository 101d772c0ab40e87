/*
 * Thread factory that gives every new thread the same name and the daemon flag fixed at
 * construction.
 */
package threading

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
    val threadName: String,
    val daemon: Boolean
) : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        val name = threadName
        val thread = Thread(runnable, name)
        thread.isDaemon = daemon
        return thread
    }
}
