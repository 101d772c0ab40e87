// Stands in for the coroutine dispatcher a limited dispatcher hands its worker back to (kotlinx.coroutines'
// CoroutineDispatcher as the shrunk worker calls it): shouldDispatch asks whether a dispatch is needed, dispatch
// sends the worker on for the given limited dispatcher.
package dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class Dispatcher extends CoroutineDispatcher {
    public boolean shouldDispatch() {
        return isDispatchNeeded(EmptyCoroutineContext.INSTANCE);
    }

    public void dispatch(CoroutineContext context, Runnable block, boolean unused) {
        dispatch(context, block);
    }
}
