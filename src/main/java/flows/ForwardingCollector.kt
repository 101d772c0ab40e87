package flows

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each value it collects on to [downstream] unchanged. [kind] tells the flows that use it
 * apart; all of them forward alike.
 */
class ForwardingCollector(val downstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
