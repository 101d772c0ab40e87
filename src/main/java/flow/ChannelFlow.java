package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * An operator over an upstream flow whose body, flowCollect, runs in context behind a buffer of
 * capacity. onBufferOverflow is the ordinal of BufferOverflow. The buffer and the context switch
 * are left to the coroutines library's buffer and flowOn.
 */
public abstract class ChannelFlow implements FusedFlow {
    /**
     * Capacity that adds no buffer of its own.
     */
    public static final int OPTIONAL_CHANNEL = -3;

    public final Flow flow;
    public final CoroutineContext context;
    public final int capacity;
    public final int onBufferOverflow;

    public ChannelFlow(Flow flow, CoroutineContext context, int capacity, int onBufferOverflow) {
        this.flow = flow;
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public abstract Object flowCollect(FlowCollector flowCollector, Continuation continuation);

    /**
     * The upstream flow when this operator adds nothing but its channel settings; null otherwise.
     */
    public Flow asFlow() {
        return null;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Flow body = new Flow() {
            @Override // kotlinx.coroutines.flow.Flow
            public Object collect(FlowCollector collector, Continuation continuation) {
                return flowCollect(collector, continuation);
            }
        };
        Flow buffered = capacity == OPTIONAL_CHANNEL
                ? body : FlowKt.buffer(body, capacity, BufferOverflow.values()[onBufferOverflow]);
        return FlowKt.flowOn(buffered, context).collect(flowCollector, continuation);
    }
}
