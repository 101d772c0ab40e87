package app.jobs

import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Publishes a new [JobHolder] for this scope, cancels and awaits the previously published one,
 * runs [block] with the new holder's value and clears [jobRef] afterwards if it still holds it.
 */
suspend fun CoroutineScope.swapJob(
    operation: (CoroutineScope) -> Any?,
    jobRef: AtomicReference<JobHolder?>,
    block: suspend (Any?) -> Any?,
): Any? {
    val wrapper = JobHolder(coroutineContext.job, operation(this))
    val old = jobRef.getAndSet(wrapper)
    old?.job?.let { it.cancelAndJoin() }
    return try {
        block(wrapper.value)
    } finally {
        // Clears the reference only while it still holds this holder. Once another call has
        // published a newer holder, the loop exits and leaves it in place.
        while (!jobRef.compareAndSet(wrapper, null) && jobRef.get() === wrapper) {
        }
    }
}
