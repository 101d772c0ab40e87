// Stands in for datatransport's runtime internals under the names the code gives them (their fields are private in
// the real library): the work initializer (TaskScheduler, also named ContextRescheduler), which runs on its executor
// the critical section that schedules every active context of the event store again, and the uploader's part that
// holds the client health metrics store (EventDispatcher).
package scheduling

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import java.util.concurrent.Executor

class TaskScheduler(
    @JvmField val executor: Executor,
    @JvmField val eventStore: EventStore,
    @JvmField val scheduler: WorkScheduler,
)

typealias ContextRescheduler = TaskScheduler

class EventDispatcher(@JvmField val metricsStore: ClientHealthMetricsStore)
