// Stand-in for Compose foundation's shrunk scrollable node (x.i0_2, ScrollableNode) as its semantics scroll-by
// action uses it: x1 the node's coroutine scope, scrollLogic the logic it scrolls through; g0_2 the launched
// block that scrolls the node by an offset.
package x

import androidx.compose.ui.geometry.Offset
import gestures.ScrollDeltaProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

open class i0_2(@JvmField val scrollLogic: ScrollDeltaProvider, private val coroutineScope: CoroutineScope) {
    /** coroutineScope */
    fun x1(): CoroutineScope = coroutineScope
}

/** Scrolls [node] by ([x], [y]) along its axis; [completion] is unused. */
class g0_2(
    private val node: i0_2,
    private val x: Float,
    private val y: Float,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val logic = node.scrollLogic
        val delta = logic.reverseIfNeeded(logic.toFloat(logic.adjust(Offset(x, y))))
        logic.scrollableState.dispatchRawDelta(delta)
    }
}
