/*
 * Keeps the state of a suspended emit call between its suspension and its resumption.
 */
package flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import emitters.Emitter;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

public final class ProducerContinuation extends ContinuationImpl {
    public final Emitter block;
    public Emitter target;
    /**
     * Fields that hold values across the suspension, so the resumed emit can read them back.
     */
    public Object producer;
    public Object result;
    public int stateFlags;
    public Job value;

    public ProducerContinuation(Emitter block, Continuation continuation) {
        super(continuation);
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks that the suspended call is being resumed
        this.stateFlags |= Integer.MIN_VALUE;
        // Re-enters the block's emit with a null value and this continuation, so that call sees
        // the flagged state and the stored result.
        return this.block.emit(null, this);
    }
}
