package app.jobs

/**
 * Base of the modifier nodes (key input, cached drawing, bring-into-view): a node is attached while
 * its layout is in the tree and detached when it leaves.
 */
abstract class InputModifierBase {

    /** Whether a change of the node's element invalidates it on its own. */
    open val shouldAutoInvalidate: Boolean = true

    /** The kinds of node this one is, as bits (0x100: told its global position). */
    var kindSet: Int = 0

    /** The same bits under the name the coordinator code reads. */
    val capabilityFlags: Int get() = kindSet

    /** The kinds of this node and of every node after it in its chain. */
    var aggregateChildKindSet: Int = 0

    /** The next node in the chain, towards the layout. */
    var child: InputModifierBase? = null

    /** The coordinates of the layout the node is attached to; set while it is placed. */
    var layoutCoordinates: androidx.compose.ui.layout.LayoutCoordinates? = null

    /** True between onAttach and onDetach. */
    var isAttached: Boolean = false
        private set

    open fun onAttach() {}

    open fun onDetach() {}

    fun attach() {
        isAttached = true
        onAttach()
    }

    fun detach() {
        onDetach()
        isAttached = false
    }
}
