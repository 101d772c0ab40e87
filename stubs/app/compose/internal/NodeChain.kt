// Stand-in for Compose UI's delegating node and node-chain helpers (shrunk into app.compose.internal): a node
// that hands its work to another node, the coordinates of the layout a node is attached to, and the
// pending-node stack a chain walk keeps. Nothing is measured or drawn here, so a node's layout has density 1
// and left-to-right direction, its coordinator has no size, a draw invalidation has nothing to redraw, reads
// are run without being observed, and a composition local reads as its default.
package app.compose.internal

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.jobs.InputModifierBase
import collection.MutableVector

/** A node that delegates to [delegate], the first node of its own chain. */
abstract class DelegatingModifierNode : InputModifierBase() {
    var delegate: InputModifierBase? = null
}

object NodeChainUtils {
    /** The coordinates of the layout [node] is attached to; [kind] is the node kind asked for. */
    @JvmStatic
    fun requireCoordinator(node: InputModifierBase, kind: Int): LayoutCoordinates =
        node.layoutCoordinates ?: throw IllegalStateException("The node is not attached to a layout")

    /** Takes the last node off [stack], or null when there is none. */
    @JvmStatic
    fun pop(stack: MutableVector<*>?): InputModifierBase? =
        if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1) as InputModifierBase?

    /** Whether [node] is the root of its own lookahead scope. */
    @JvmStatic
    fun isLookahead(node: androidx.compose.ui.node.LayoutNode): Boolean = node.c === node
    /** The layout a node belongs to, as node code reads it. */
    class NodeLayout(@JvmField val density: Density, @JvmField val layoutDirection: LayoutDirection)

    /** The coordinator of a node of some kind: its measured size (width high, height low). */
    class NodeCoordinator(@JvmField val size: Long)

    @JvmStatic
    fun layoutNode(node: InputModifierBase): NodeLayout = NodeLayout(Density(1f), LayoutDirection.Ltr)

    @JvmStatic
    fun coordinator(node: InputModifierBase, kind: Int): NodeCoordinator = NodeCoordinator(0L)

    @JvmStatic
    fun invalidateDraw(node: InputModifierBase) {
    }

    @JvmStatic
    fun observeReads(node: InputModifierBase, block: () -> Any?) {
        block()
    }

    @JvmStatic
    fun readLocal(node: Any, local: CompositionLocal<*>): Any? = local.defaultFactory()
}
