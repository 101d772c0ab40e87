/*
 * A channel flow that applies a stored three-argument transform while it collects. fuse rebuilds
 * it with the same transform and upstream but with the new context, capacity and overflow setting.
 * flowCollect runs a TransformBlock inside a coroutine scope.
 */
package flow;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformFlow extends ChannelFlow {
    public final Function3 transform;

    public TransformFlow(Function3 transform, Flow flow, CoroutineContext coroutineContext, int capacity, int onBufferOverflow) {
        super(flow, coroutineContext, capacity, onBufferOverflow);
        this.transform = transform;
    }

    @Override // flow.ChannelFlow
    public FusedFlow fuse(CoroutineContext coroutineContext, int capacity, int onBufferOverflow) {
        return new TransformFlow(this.transform, this.flow, coroutineContext, capacity, onBufferOverflow);
    }

    @Override // flow.ChannelFlow
    public Object flowCollect(FlowCollector flowCollector, Continuation continuation) {
        // coroutineScope returns only after the block and any children it launches have finished.
        // The marker check then passes a suspension through unchanged and otherwise reports Unit.
        Object result = CoroutineScopeKt.coroutineScope(new TransformBlock(this, flowCollector, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
