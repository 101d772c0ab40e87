// Stand-in for datatransport's Uploader as shrunk code reaches its stores (the real one keeps them private): the
// event store, where delivered events are recorded, and the client health metrics, where dropped events are counted.
package upload

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent

class Uploader(store: EventStore, metrics: ClientHealthMetricsStore) {
    class Events(private val store: EventStore) {
        @Suppress("UNCHECKED_CAST")
        fun recordSuccess(events: Iterable<*>) = store.recordSuccess(events as Iterable<PersistedEvent>)
    }

    class HealthMetrics(private val metrics: ClientHealthMetricsStore) {
        fun recordDropped(count: Long, reason: LogEventDropped.Reason, logSource: String) =
            metrics.recordLogEventDropped(count, reason, logSource)
    }

    @JvmField
    val eventStore = Events(store)

    @JvmField
    val healthMetrics = HealthMetrics(metrics)
}
