// Stand-in for Compose UI's delegating node and node-chain helpers (shrunk into app.compose.internal): a node
// that hands its work to another node, the coordinates of the layout a node is attached to, and the
// pending-node stack a chain walk keeps.
package app.compose.internal

import androidx.compose.ui.layout.LayoutCoordinates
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
}
