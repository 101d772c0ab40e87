// Stand-in for Compose UI's layout node delegates (androidx.compose.ui.node): a node's layout delegate
// (LayoutNode.d0) and its measure pass (r), which keeps the z-index the node is drawn at (f0) and the
// order it was placed in among its siblings.
package androidx.compose.ui.node

class LayoutDelegate {
    val r = MeasurePassDelegate()
}

class MeasurePassDelegate {
    var f0 = 0f
    var placeOrder = 0
}
