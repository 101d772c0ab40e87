// Stand-in for Compose UI's shrunk b0.c_2 (androidx.compose.ui.Modifier.Node): a node of a layout
// node's modifier chain; c its kind set, d its aggregate child kind set, e_2 the next node (child)
// and f the next sibling delegate in a delegating node.
package b0

open class c_2 {
    /** kindSet */
    @JvmField
    var c = 0

    /** aggregateChildKindSet */
    @JvmField
    var d = 0

    /** child */
    @JvmField
    var e_2: c_2? = null

    /** child, as a delegating node's delegates link */
    @JvmField
    var f: c_2? = null
}
