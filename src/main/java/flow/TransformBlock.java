package flow;

import emitters.Emitter;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The scope block of TransformFlow: collects the upstream flow through an Emitter that starts the
 * transform of each value in this scope.
 */
public final class TransformBlock implements Function2 {
    public final TransformFlow owner;
    public final FlowCollector collector;

    /**
     * completion is null for the block itself; the scope's own continuation is passed to invoke.
     */
    public TransformBlock(TransformFlow owner, FlowCollector collector, Continuation completion) {
        this.owner = owner;
        this.collector = collector;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object continuation) {
        // The upstream collect is the last call, so its result, suspension marker included, is
        // the block's result.
        Emitter emitter = new Emitter(owner, collector, (CoroutineScope) scope, new Ref.ObjectRef());
        return owner.flow.collect(emitter, (Continuation) continuation);
    }
}
