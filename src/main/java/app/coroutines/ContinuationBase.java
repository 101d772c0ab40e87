package app.coroutines;

import java.io.Serializable;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * One step of a compiled suspend body: invokeSuspend runs the body on from its saved label with
 * the result of the call it waited on (the value, or the failure it ended with). A finished step
 * hands its outcome to completion; chains of these steps are unwound in a loop, not by recursion.
 * (Java, because the result passed on is the bare value or the failure object.)
 */
public abstract class ContinuationBase implements Continuation<Object>, Serializable {
    public final Continuation<Object> completion;

    public ContinuationBase(Continuation<Object> completion) {
        this.completion = completion;
    }

    /** Runs the body on from its saved state; returns its value, or COROUTINE_SUSPENDED. */
    public abstract Object invokeSuspend(Object result);

    /** Called when the step is done, before its completion resumes. */
    public void releaseIntercepted() {
    }

    public Continuation<?> create(Continuation<?> completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    public Continuation<?> create(Object value, Continuation<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public final void resumeWith(Object result) {
        ContinuationBase step = this;
        Object input = result;
        while (true) {
            Continuation<Object> next = step.completion;
            if (next == null) {
                throw new IllegalStateException("Trying to resume a continuation without completion");
            }
            Object outcome;
            try {
                outcome = step.invokeSuspend(input);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return;
                }
            } catch (Throwable e) {
                outcome = ResultKt.createFailure(e);
            }
            step.releaseIntercepted();
            if (next instanceof ContinuationBase) {
                step = (ContinuationBase) next;
                input = outcome;
            } else {
                next.resumeWith(outcome);
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
