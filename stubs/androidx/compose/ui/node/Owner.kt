// Stand-in for Compose UI's owner of a layout tree (androidx.compose.ui.node.Owner, also A0.PlacementOwner): whether
// layout bounds are shown, the scope its root places in and the observer of its snapshot reads. The composition
// stand-in measures nothing, so measureAndLayout has no layout to run.
package androidx.compose.ui.node

interface Owner {
    val showLayoutBounds: Boolean
    val placementScope: app.layout.PlacementScope

    fun measureAndLayout() {}

    /** The observer of the snapshot reads made while drawing and laying out (A0's, as node code reads it). */
    val snapshotObserver: A0.OwnerSnapshotObserver get() = A0.OwnerSnapshotObserver
}
