/*
 * Places the node's lookahead delegate at the stored packed offset when invoked. It first picks a
 * placement scope: the wrapper's own scope under a lookahead root, otherwise the scope of the
 * wrapper's lookahead delegate.
 */
package app.compose.internal

import androidx.compose.ui.node.Owner
import app.layout.PlacementScope

class PlacementLambda(
    val node: LayoutState,
    val owner: Owner,
    val offset: Long
) : () -> Unit {
    override fun invoke(): Unit {
        val layoutState = node
        val root = layoutState.root
        val isLookahead = NodeChainUtils.isLookahead(root)
        var parent: PlacementScope? = null
        if (isLookahead) {
            val wrapper = layoutState.layoutNode().wrapper
            if (wrapper != null) {
                parent = wrapper.placementScope
            }
        } else {
            val wrapper = layoutState.layoutNode().wrapper
            if (wrapper != null) {
                val delegate = wrapper.lookaheadDelegate()
                if (delegate != null) {
                    parent = delegate.placementScope
                }
            }
        }
        // A missing wrapper or delegate leaves parent null, so the owner's scope is used instead.
        val scope = parent ?: owner.placementScope
        // The non-null assertion throws unless the node has a lookahead delegate.
        val delegate = layoutState.layoutNode().lookaheadDelegate()!!
        val offset = offset
        PlacementScope.place(scope, delegate, offset)
        return Unit
    }
}
