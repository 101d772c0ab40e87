// Stand-in for Compose UI's node-tree lookups as the relocation code calls them (shrunk into app.compose.internal):
// the nearest ancestor that answers to a traversal key, and a node's coordinator. Nodes here keep no parent, so no
// ancestor is found (the caller then serves as its own parent); a responder node's coordinator is its own.
package app.compose.internal

import androidx.compose.foundation.relocation.BringIntoViewParent
import androidx.compose.ui.layout.LayoutCoordinates
import ui.relocation.RequestCounter

fun RequestCounter.nearestAncestor(key: Any): BringIntoViewParent? = null

fun RequestCounter.requireCoordinator(): LayoutCoordinates = coordinator
