package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Starts and cancels coroutines the way the app's compiled callers ask for it: launch takes the
 * context and start mode with a defaults mask (bit 1 leaves the context empty, bit 2 starts at once),
 * and a block that is either a suspend lambda or an object that implements the lowered form
 * (CoroutineScope, Continuation) -> Any?.
 */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, defaults: Int): Job {
        val launchContext = if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context
        val launchStart = if (defaults and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.values()[start]
        @Suppress("UNCHECKED_CAST")
        return scope.launch(launchContext, launchStart, block as suspend CoroutineScope.() -> Unit)
    }

    @JvmStatic
    fun cancel(context: CoroutineContext, cause: java.util.concurrent.CancellationException?) {
        context.cancel(cause)
    }
}
