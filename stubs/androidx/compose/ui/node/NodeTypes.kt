// Stand-in for Compose UI's node-kind interfaces (androidx.compose.ui.node) that the app's node code
// tests for; markers, and the position callback of a global-position aware node.
package androidx.compose.ui.node

interface SemanticsModifierNode {
    /** shouldMergeDescendantSemantics */
    fun n0(): Boolean = false

    /** shouldClearDescendantSemantics */
    fun q1(): Boolean = false

    /** applySemantics: puts this node's properties into [config]. */
    fun i1(config: G0.i_2) {}
}
interface GlobalPositionAwareModifierNode {
    fun onGloballyPositioned(coordinates: androidx.compose.ui.layout.LayoutCoordinates)
}
interface TraversableNode
interface AlignmentLinesOwner
