/*
 * Builds a new SemaphoreSegment from a page id and the previous segment, always passing 0 as the
 * third argument.
 */
package app.sync

import semaphore.SemaphoreSegment

class CreateSegmentFunction2 : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override operator fun invoke(pageId: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(pageId, prev, 0)
    }

    companion object {
        /**
         * Shared instance, so callers need not allocate a new function.
         */
        val CREATE_SEGMENT = CreateSegmentFunction2()
    }
}
