// Stand-in for the shrunk semantics node records of Compose UI's accessibility and content-capture
// support (androidx.compose.ui.platform): O0_2 a current node with its bounds on screen
// (SemanticsNodeWithAdjustedBounds; a the node), N0_2 the copy kept of a node from the previous pass
// (SemanticsNodeCopy; a its properties, b its children's ids).
package androidx.compose.ui.platform

import android.graphics.Rect
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode

class O0_2(@JvmField val a: SemanticsNode, @JvmField val b: Rect)

class N0_2(node: SemanticsNode, @JvmField val b: Set<Int>) {
    /** The copy taken against the current nodes by id; these nodes carry no children, so b is empty. */
    constructor(node: SemanticsNode, currentNodes: capture.NodeMap) : this(node, emptySet())

    @JvmField
    val a: SemanticsConfiguration = node.config
}
