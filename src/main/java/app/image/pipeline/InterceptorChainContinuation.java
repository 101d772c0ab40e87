/*
 * Holds the resumption state for a suspended call on a coil.intercept.d_2 owner: a chain, an
 * interceptor, a label and the last result. Resuming re-enters the owner's b method with this
 * object.
 */
package app.image.pipeline;

import coil.intercept.Interceptor;

import app.coroutines.ContextContinuation;

import kotlin.coroutines.Continuation;

public final class InterceptorChainContinuation extends ContextContinuation {

    public coil.intercept.d_2 chain;

    public Interceptor interceptor;

    public Object result;

    public int label;

    public final coil.intercept.d_2 owner;

    public InterceptorChainContinuation(coil.intercept.d_2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the label as a resumption by setting its sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
