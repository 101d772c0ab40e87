// Stand-in for Compose foundation's content-in-view node as the scroll code names it (app.scroll): the requests
// waiting for their rectangle to come into view (PendingRequest, resumed once it is), the viewport size (bounds),
// the focused child's rectangle it keeps in view while pending, and the scroll still to go (ScrollDelta).
package app.scroll

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import collection.MutableVector
import kotlin.coroutines.Continuation

class PendingRequest(@JvmField val bounds: () -> Rect?, @JvmField val continuation: Continuation<Unit>)

/** The requests in the order they came; the last is served first. */
class RequestQueue {
    @JvmField
    val a = MutableVector<PendingRequest>(arrayOfNulls(16))
}

class ScrollDelta {
    @JvmField
    var value = 0f
}

class BringIntoViewState(@JvmField val vertical: Boolean) {
    @JvmField
    val requests = RequestQueue()

    /** The viewport's size. */
    @JvmField
    var bounds = Size(0f, 0f)

    /** Set while the focused child is to be kept in view. */
    @JvmField
    var pending = false

    @JvmField
    var focusedBounds: Rect? = null

    fun computeTarget(): Rect? = focusedBounds

    /** Whether [rect] needs no scroll in a viewport of [size]: it lies inside it along the axis, or covers it. */
    fun isUsefulTarget(rect: Rect, size: Size): Boolean {
        val start = if (vertical) rect.top else rect.left
        val end = if (vertical) rect.bottom else rect.right
        val length = if (vertical) size.height else size.width
        return (start >= -0.5f && end <= length + 0.5f) || (start <= 0f && end >= length)
    }

    companion object {
        /** The scroll that brings the newest request's rectangle (else the focused child's, while pending) into view. */
        @JvmStatic
        fun computeOffset(state: BringIntoViewState, spec: BringIntoViewSpec): Float {
            val length = if (state.vertical) state.bounds.height else state.bounds.width
            if (length == 0f) return 0f
            val queue = state.requests.a
            val rect = (if (queue.isNotEmpty()) queue.content[queue.size - 1]!!.bounds() else null)
                ?: (if (state.pending) state.computeTarget() else null) ?: return 0f
            return if (state.vertical) spec.calculateScrollDistance(rect.top, rect.bottom - rect.top, length)
            else spec.calculateScrollDistance(rect.left, rect.right - rect.left, length)
        }
    }
}
