// Stand-in for Compose UI's owner of a layout tree (androidx.compose.ui.node.Owner): whether layout bounds
// are shown, and the scope its root places in.
package androidx.compose.ui.node

interface Owner {
    val showLayoutBounds: Boolean
    val placementScope: app.layout.PlacementScope
}
