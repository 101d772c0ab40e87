/*
 * Finds the parent that should bring a node into view and hands it the node's coordinator and
 * bounds provider; nothing happens when the node or its coordinator is detached.
 */
package ui.relocation

import app.compose.internal.nearestAncestor
import app.compose.internal.requireCoordinator

import androidx.compose.foundation.relocation.BringIntoViewParent
import androidx.compose.ui.geometry.Rect

internal suspend fun searchBringIntoViewParent(
    node: RequestCounter,
    boundsProvider: () -> Rect?,
) {
    if (!node.isAttached) return
    val parent: BringIntoViewParent? = when {
        !node.coordinator.isAttached -> null
        else -> {
            // The nearest ancestor under BringIntoViewParentKey is used; without one, a
            // NodeBringIntoViewParent wraps the node itself.
            node.nearestAncestor(RequestCounter.BringIntoViewParentKey)
                ?: NodeBringIntoViewParent(node)
        }
    }

    parent?.bringChildIntoView(
        childCoordinates = node.requireCoordinator(),
        boundsProvider = boundsProvider
    )
}
