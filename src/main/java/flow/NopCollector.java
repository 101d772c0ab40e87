/*
 * A shared collector whose emit accepts every value, discards it and returns Unit at once without
 * suspending.
 */
package flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class NopCollector implements FlowCollector {
    public static final NopCollector INSTANCE = new NopCollector();

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
