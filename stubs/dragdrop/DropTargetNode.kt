// Stand-in for Compose UI's drag-and-drop node (DragAndDropNode) and the owner's drag-and-drop manager: a node
// covers a rectangle of the window, and the manager knows which nodes take interest in the current drag.
package dragdrop

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.TraversableNode

class DropTargetNode(@JvmField var owner: DropOwner?, @JvmField var bounds: Rect) : TraversableNode {
    /** Whether [position] (x and y packed as float bits, x high) lies inside the node. */
    fun contains(position: Long): Boolean {
        val x = java.lang.Float.intBitsToFloat((position shr 32).toInt())
        val y = java.lang.Float.intBitsToFloat(position.toInt())
        return x >= bounds.left && x < bounds.right && y >= bounds.top && y < bounds.bottom
    }
}

class DropManager {
    @JvmField
    val interestedNodes: MutableSet<DropTargetNode> = LinkedHashSet()

    /** Whether [node] takes interest in the current drag (the lowered name). */
    fun a(node: DropTargetNode): Boolean = node in interestedNodes
}

class DropOwner(@JvmField val dragAndDropManager: DropManager)
