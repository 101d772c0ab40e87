// Stand-in for Compose UI's node-kind interfaces (androidx.compose.ui.node) that the app's node code
// tests for; markers, the position callback of a global-position aware node, and what an alignment-lines
// owner (a layout node's measure/layout delegate) answers.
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
interface AlignmentLinesOwner {
    /** isPlaced */
    fun X(): Boolean

    /** The owner's alignment lines. */
    fun l(): app.compose.internal.AlignmentLines

    /** layoutChildren: lays the children out again, which recalculates the lines. */
    fun W()

    /** The owner's inner coordinator. */
    fun D(): app.compose.internal.LayoutWrapper
}
