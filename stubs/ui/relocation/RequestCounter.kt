// Stand-in for Compose foundation's bring-into-view responder node (BringIntoViewResponderNode, under the name the
// relocation code gives it) with its coordinates, the request it hands its responder (BringIntoViewBounds) and the
// parent a node with no responder ancestor falls back to (NodeBringIntoViewParent: nothing scrolls here, so the
// request is done once the rectangle is known).
package ui.relocation

import androidx.compose.foundation.relocation.BringIntoViewParent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.TraversableNode
import app.jobs.InputModifierBase

/** Scrolls a request's rectangle into view. */
fun interface BringIntoViewResponder {
    suspend fun bringChildIntoView(request: BringIntoViewBounds)
}

/** The coordinates of a node's layout; attached while the layout is placed. */
class NodeCoordinates : LayoutCoordinates {
    override var isAttached: Boolean = false
}

class RequestCounter(@JvmField val responder: BringIntoViewResponder) : InputModifierBase(), TraversableNode {
    @JvmField
    val coordinator = NodeCoordinates()

    override fun onAttach() {
        coordinator.isAttached = true
    }

    override fun onDetach() {
        coordinator.isAttached = false
    }

    companion object {
        /** The key responder nodes are found by among a node's ancestors. */
        @JvmField
        val BringIntoViewParentKey = Any()
    }
}

class BringIntoViewBounds(
    @JvmField val node: RequestCounter,
    @JvmField val coordinates: LayoutCoordinates,
    @JvmField val boundsProvider: () -> Rect?,
)

class NodeBringIntoViewParent(@JvmField val node: RequestCounter) : BringIntoViewParent {
    override suspend fun bringChildIntoView(childCoordinates: LayoutCoordinates, boundsProvider: () -> Rect?) {
        boundsProvider()
    }
}
