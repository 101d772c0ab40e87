// Stand-in for Compose foundation's gesture helpers and scroll scopes (androidx.compose.foundation.gestures):
// the press and release waits read pointer events as they come; scroll and fling scopes are the
// interfaces scrolling code is handed.
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDown
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/** Runs [block] for each gesture, one after another, while the handler is active. */
suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    while (currentCoroutineContext().isActive) awaitPointerEventScope { block() }
}

/** Waits for a pointer to go down (unconsumed, when [requireUnconsumed]). */
suspend fun AwaitPointerEventScope.awaitFirstDown(requireUnconsumed: Boolean = true, pass: PointerEventPass = PointerEventPass.Main): PointerInputChange {
    while (true) {
        val change = awaitPointerEvent(pass).changes.firstOrNull { it.changedToDown() && (!requireUnconsumed || !it.isConsumed) }
        if (change != null) return change
    }
}

/** Waits until every pointer is up: the last up, or null when a change was consumed (cancelled). */
suspend fun AwaitPointerEventScope.waitForUpOrCancellation(pass: PointerEventPass = PointerEventPass.Main): PointerInputChange? {
    while (true) {
        val event = awaitPointerEvent(pass)
        if (event.changes.all { !it.pressed }) return event.changes.firstOrNull()
        if (event.changes.any { it.isConsumed }) return null
    }
}

interface ScrollScope {
    fun scrollBy(pixels: Float): Float
}

interface NestedScrollScope {
    fun scrollBy(offset: androidx.compose.ui.geometry.Offset, source: Int): androidx.compose.ui.geometry.Offset

    /** scrollBy for a user's drag (source 1). */
    fun a(offset: androidx.compose.ui.geometry.Offset): androidx.compose.ui.geometry.Offset = scrollBy(offset, 1)
}

interface FlingBehavior {
    suspend fun ScrollScope.performFling(initialVelocity: Float): Float
}

interface BringIntoViewSpec {
    fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float
}
