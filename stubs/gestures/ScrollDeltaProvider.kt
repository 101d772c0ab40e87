// Stand-in for Compose foundation's ScrollingLogic (shrunk): turns nested-scroll offsets and velocities into deltas
// along one axis of a scrollable state (reversed when the direction is), and runs a fling with the fling behaviour
// over that state. ScrollNode is the scrolling node that holds the logic and whether it scrolls forwards.
package gestures

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

/** A scrollable state as the logic calls it. */
interface ScrollableStateRef {
    fun isScrollInProgress(): Boolean
    /** Scrolls by [delta] pixels at once and returns the pixels consumed. */
    fun dispatchRawDelta(delta: Float): Float
}

class ScrollDeltaProvider(
    @JvmField val scrollableState: ScrollableStateRef,
    @JvmField val orientation: ScrollAxis,
    @JvmField val reverseDirection: Boolean,
    @JvmField val flingBehavior: FlingBehavior,
) {
    fun reverseIfNeeded(value: Float): Float = if (reverseDirection) -value else value

    fun toSingleAxis(offset: Offset): Float = if (orientation == ScrollAxis.Horizontal) offset.x else offset.y

    fun toOffset(value: Float): Offset = if (orientation == ScrollAxis.Horizontal) Offset(value, 0f) else Offset(0f, value)

    /** toSingleAxis under the name the scroll-by code calls it. */
    fun toFloat(offset: Offset): Float = toSingleAxis(offset)

    /** reverseIfNeeded and toSingleAxis as the grid's nested-scroll code calls them (app.scroll.ScrollLogic). */
    fun applyDirection(value: Float): Float = reverseIfNeeded(value)

    fun axisValue(offset: Offset): Float = toSingleAxis(offset)

    /** The offset turned round when the direction is reversed. */
    fun adjust(offset: Offset): Offset = if (reverseDirection) Offset(-offset.x, -offset.y) else offset

    /** Flings with the velocity along the axis; returns the velocity the fling left over. */
    suspend fun doFlingAnimation(available: Velocity): Velocity {
        val scope = object : ScrollScope {
            override fun scrollBy(pixels: Float): Float =
                reverseIfNeeded(scrollableState.dispatchRawDelta(reverseIfNeeded(pixels)))
        }
        val velocity = reverseIfNeeded(if (orientation == ScrollAxis.Horizontal) available.x else available.y)
        val left = reverseIfNeeded(with(flingBehavior) { scope.performFling(velocity) })
        return if (orientation == ScrollAxis.Horizontal) Velocity(left, 0f) else Velocity(0f, left)
    }
}

class ScrollNode(@JvmField val scrollLogic: ScrollDeltaProvider, @JvmField val forward: Boolean)
