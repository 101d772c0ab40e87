// Stand-in for Compose UI's layout node delegates (androidx.compose.ui.node): a node's layout delegate
// (LayoutNode.d0) and its measure pass (r), which keeps the z-index the node is drawn at (f0) and the
// order it was placed in among its siblings, and hands on to the node's owner; the lookahead pass (state) of a
// node in a lookahead scope, with its place order before and in this layout.
package androidx.compose.ui.node

class LayoutDelegate(node: LayoutNode? = null) {
    val r = MeasurePassDelegate(node)

    /** The lookahead pass; null outside a lookahead scope. */
    var state: LookaheadPassDelegate? = null

    /** The layout state; 5 is idle, which this stand-in's nodes always are once placed. */
    var layoutState = 5
    var layoutPending = false
    var measurePending = false
}

/** A layout node's chain of modifier nodes (LayoutNode.c0); e is its head, here a bare node that starts no kinds. */
class NodeChain {
    val e: app.jobs.InputModifierBase = object : app.jobs.InputModifierBase() {}

    /** The outermost coordinator of the chain. */
    lateinit var outer: app.compose.internal.LayoutWrapper
}

class MeasurePassDelegate(private val node: LayoutNode? = null) {
    var f0 = 0f
    var placeOrder = 0

    fun owner(): Owner = node?.owner ?: throw IllegalStateException("LayoutNode should be attached to an owner")
}

/** next is Int.MAX_VALUE until the node is placed in this layout; pass is how its parent measured it. */
class LookaheadPassDelegate {
    var prev = Int.MAX_VALUE
    var next = Int.MAX_VALUE
    var pass = 0
    var isPlaced = false
    val flags = AlignmentLinesFlags()

    /** Marks the node not placed. */
    fun resetPass() {
        isPlaced = false
    }
}

/** Whether the parent read the node's alignment lines in this layout (changed) and in the one before (previous). */
class AlignmentLinesFlags {
    var changed = false
    var previous = false
}
