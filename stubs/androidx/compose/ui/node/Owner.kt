// Stand-in for Compose UI's owner of a layout tree (androidx.compose.ui.node.Owner): whether layout bounds
// are shown, and the scope its root places in. The composition stand-in measures nothing, so measureAndLayout
// has no layout to run.
package androidx.compose.ui.node

interface Owner {
    val showLayoutBounds: Boolean
    val placementScope: app.layout.PlacementScope

    fun measureAndLayout() {}
}
