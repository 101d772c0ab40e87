/*
 * A shared continuation with an empty context that ignores whatever result it is resumed with.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override // kotlin.coroutines.Continuation
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Discards values and failures alike, so nothing observes the outcome.
     */
    @Override // kotlin.coroutines.Continuation
    public void resumeWith(Object result) {
    }
}
