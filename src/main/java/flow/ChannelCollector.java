/*
 * Emits each flow value by sending it into the given channel.
 */
package flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ChannelCollector implements FlowCollector {
    public final SendChannel channel;

    public ChannelCollector(SendChannel channel) {
        this.channel = channel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object value, Continuation continuation) {
        Object result = this.channel.send(value, continuation);
        // send either suspends, and its COROUTINE_SUSPENDED marker is passed up so the caller
        // suspends too, or it completes, and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
