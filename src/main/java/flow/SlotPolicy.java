package flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.internal.AbstractSharedFlow;

/**
 * Both operations work on a shared flow and are left entirely to subclasses.
 */
public abstract class SlotPolicy {

    public abstract Continuation[] takeWaiters(AbstractSharedFlow slot);

    public abstract boolean tryOffer(AbstractSharedFlow channel);
}
