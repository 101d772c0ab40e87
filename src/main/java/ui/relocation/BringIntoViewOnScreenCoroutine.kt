/*
 * Suspends until node's responder finishes bringChildIntoView on bounds that combine the node, its
 * coordinates and the bounds provider.
 */
package ui.relocation

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.geometry.Rect

internal suspend fun bringIntoViewOnScreen(
    node: RequestCounter,
    coordinates: LayoutCoordinates,
    boundsProvider: () -> Rect?
) =
    node.responder.bringChildIntoView(
        BringIntoViewBounds(
            node = node,
            coordinates = coordinates,
            boundsProvider = boundsProvider
        )
    )
