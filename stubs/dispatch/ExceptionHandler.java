// Stands in for kotlinx.coroutines' handleCoroutineException under the name the code gives it: an exception a
// coroutine task let escape goes where scopes.CoroutineExceptions sends it (the context's CoroutineExceptionHandler,
// else the thread's handler).
package dispatch;

import kotlin.coroutines.CoroutineContext;
import scopes.CoroutineExceptions;

public final class ExceptionHandler {
    private ExceptionHandler() {
    }

    public static void handle(CoroutineContext context, Throwable error) {
        CoroutineExceptions.handle(context, error);
    }
}
