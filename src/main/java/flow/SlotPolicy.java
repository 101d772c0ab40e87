package flow;

import kotlin.coroutines.Continuation;

/**
 * Both operations work on a SlotOwner and are left entirely to subclasses.
 */
public abstract class SlotPolicy {

    public abstract Continuation[] takeWaiters(SlotOwner slot);

    public abstract boolean tryOffer(SlotOwner channel);
}
