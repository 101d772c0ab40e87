// Stand-in for kotlinx.coroutines' SemaphoreSegment, which the library keeps private: one segment of a
// semaphore's queue of waiting acquirers, linked to the segment before it.
package semaphore

import java.util.concurrent.atomic.AtomicReferenceArray

class SemaphoreSegment(val id: Long, val prev: SemaphoreSegment?, pointers: Int) {
    /** How many references point at this segment. */
    @Volatile
    var pointers: Int = pointers

    /** The waiting acquirers, one cell each. */
    val acquirers = AtomicReferenceArray<Any?>(SEGMENT_SIZE)

    companion object {
        const val SEGMENT_SIZE = 16
    }
}
