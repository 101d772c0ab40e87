// Stands in for kotlinx.coroutines' handleCoroutineException under the name the code gives it: an exception a
// coroutine task let escape goes to the context's CoroutineExceptionHandler, else to the thread's handler.
package dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandler {
    private ExceptionHandler() {
    }

    public static void handle(CoroutineContext context, Throwable error) {
        CoroutineExceptionHandler handler = (CoroutineExceptionHandler) context.get(CoroutineExceptionHandler.Key);
        if (handler != null) {
            handler.handleException(context, error);
            return;
        }
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
