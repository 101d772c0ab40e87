package emitters;

import flow.ProducerContinuation;
import flow.TransformFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChildCancelledException;

/**
 * Upstream collector of TransformFlow. Each value cancels the transform still running for the
 * value before, waits for it to finish, then starts the transform of the new value in scope, so
 * only the latest value's transform runs to its end.
 */
public final class Emitter implements FlowCollector {
    public final TransformFlow owner;
    public final FlowCollector collector;
    public final CoroutineScope scope;
    /**
     * Job of the transform started for the previous value.
     */
    public final Ref.ObjectRef previous;

    public Emitter(TransformFlow owner, FlowCollector collector, CoroutineScope scope, Ref.ObjectRef previous) {
        this.owner = owner;
        this.collector = collector;
        this.scope = scope;
        this.previous = previous;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object value, Continuation continuation) {
        ProducerContinuation state;
        // A ProducerContinuation with the sign bit set is this call being resumed.
        if (continuation instanceof ProducerContinuation
                && (((ProducerContinuation) continuation).stateFlags & Integer.MIN_VALUE) != 0) {
            state = (ProducerContinuation) continuation;
            state.stateFlags -= Integer.MIN_VALUE;
        } else {
            state = new ProducerContinuation(this, continuation);
        }
        if (state.stateFlags == 0) {
            ResultKt.throwOnFailure(state.result);
            Job running = (Job) previous.element;
            if (running != null) {
                running.cancel(new ChildCancelledException());
                state.target = this;
                state.producer = value;
                state.value = running;
                state.stateFlags = 1;
                if (running.join(state) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            }
        } else if (state.stateFlags == 1) {
            ResultKt.throwOnFailure(state.result);
            value = state.producer;
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        final Object latest = value;
        // Started undispatched, the transform runs at once up to its first suspension.
        previous.element = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                new Function2() {
                    @Override // kotlin.jvm.functions.Function2
                    public Object invoke(Object launchScope, Object launchContinuation) {
                        return owner.transform.invoke(collector, latest, launchContinuation);
                    }
                });
        return Unit.INSTANCE;
    }
}
