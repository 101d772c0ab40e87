/*
 * A channel flow that collects its upstream flow directly. fuse builds a fresh instance over the
 * same upstream with the new context, capacity and overflow setting, and asFlow hands back the
 * upstream unchanged.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class FusableFlow extends ChannelFlow {
    @Override // flow.ChannelFlow
    public FusedFlow fuse(CoroutineContext context, int capacity, int onBufferOverflow) {
        return new FusableFlow(this.flow, context, capacity, onBufferOverflow);
    }

    @Override // flow.ChannelFlow
    public Flow asFlow() {
        return this.flow;
    }

    @Override // flow.ChannelFlow
    public Object flowCollect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.flow.collect(flowCollector, continuation);
        // Passes the suspension marker up when collect suspends; otherwise it reports Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    public FusableFlow(Flow flow, CoroutineContext coroutineContext, int capacity, int onBufferOverflow) {
        super(flow, coroutineContext, capacity, onBufferOverflow);
    }
}
