package flows

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each value it collects on to [downstream] after [delegate] has turned it into the value to
 * emit. [kind] tells the flows that use it apart.
 */
class FlowCollectorAdapter(
    val kind: Int,
    val downstream: FlowCollector<Any?>,
    val delegate: FlowCollectorDelegate
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(delegate.transform(value))
    }
}
