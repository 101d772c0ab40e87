// Stands in for Compose UI's shrunk accessibility delegate (androidx.compose.ui.platform.D_2) as the task
// runner's kind 8 uses it: d the compose view it serves, n checks the semantics for changes (this stand-in
// keeps no semantics tree, so there is none to report), J whether a check is pending.
package androidx.compose.ui.platform

class D_2(@JvmField val d: s_2) {
    @JvmField
    var J = false

    fun n() {}

    /** The current semantics nodes with their screen bounds, by virtual id. */
    @JvmField
    val nodesById = DelegateIntObjectMap<O0_2>()

    /** The virtual id of the node that has accessibility focus (none yet). */
    @JvmField
    var n = Int.MIN_VALUE

    /** The node info of the focused node, once the framework asked for it. */
    @JvmField
    var o: androidx.core.view.accessibility.AccessibilityNodeInfoCompat? = null

    /** Horizontal and vertical scroll ranges recorded per virtual id. */
    @JvmField
    val q = DelegateIntObjectMap<ScrollAxisRange>()

    @JvmField
    val r_3 = DelegateIntObjectMap<ScrollAxisRange>()

    /** No root node is tracked here, so a semantics id is its own virtual id. */
    fun E(semanticsNodeId: Int): Int = semanticsNodeId

    fun t(): DelegateIntObjectMap<O0_2> = nodesById

    /** The node's bounds moved by the view's position on screen. */
    fun k(node: O0_2): android.graphics.Rect {
        val location = IntArray(2)
        d.getLocationOnScreen(location)
        val rect = android.graphics.Rect(node.b)
        rect.offset(location[0], location[1])
        return rect
    }

    /** A subtree changed: a semantics check is now pending. */
    fun A(layoutNode: androidx.compose.ui.node.LayoutNode) {
        J = true
    }
}
