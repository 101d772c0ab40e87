package app.jobs

/**
 * Base of the modifier nodes (key input, cached drawing, bring-into-view): a node is attached while
 * its layout is in the tree and detached when it leaves.
 */
abstract class InputModifierBase {

    /** Whether a change of the node's element invalidates it on its own. */
    open val shouldAutoInvalidate: Boolean = true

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
