// Stand-in for kotlinx.coroutines' handleCoroutineException: an exception no coroutine caught goes to the
// context's exception handler, or else to the current thread's uncaught-exception handler.
package scopes

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

object CoroutineExceptions {
    @JvmStatic
    fun handle(context: CoroutineContext, exception: Throwable) {
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context, exception)
        } else {
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
        }
    }
}
