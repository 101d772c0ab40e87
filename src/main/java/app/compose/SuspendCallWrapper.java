/*
 * Continuation state object for SelectionDrawState.runSuspend. When resumed, it stores the result,
 * sets the sign bit of label and calls runSuspend again with itself. The bit is ORed in, so the
 * lower bits of label are kept.
 */
package app.compose;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import app.coroutines.ContextContinuation;

public final class SuspendCallWrapper extends ContextContinuation {
    public Object result;
    public int label;
    public final SelectionDrawState owner;
    public SelectionDrawState host;
    public Function1 block;

    public SuspendCallWrapper(SelectionDrawState state, Continuation continuation) {
        super(continuation);
        this.owner = state;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.runSuspend(null, this);
    }
}
