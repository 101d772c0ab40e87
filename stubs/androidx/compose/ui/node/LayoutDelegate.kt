// Stand-in for Compose UI's layout node delegates (androidx.compose.ui.node): a node's layout delegate
// (LayoutNode.d0) and its measure pass (r), which keeps the z-index the node is drawn at (f0) and the
// order it was placed in among its siblings.
package androidx.compose.ui.node

class LayoutDelegate {
    val r = MeasurePassDelegate()

    /** The layout state; 5 is idle, which this stand-in's nodes always are once placed. */
    var layoutState = 5
    var layoutPending = false
    var measurePending = false
}

/** A layout node's chain of modifier nodes (LayoutNode.c0); e is its head, here a bare node that starts no kinds. */
class NodeChain {
    val e: app.jobs.InputModifierBase = object : app.jobs.InputModifierBase() {}
}

class MeasurePassDelegate {
    var f0 = 0f
    var placeOrder = 0
}
