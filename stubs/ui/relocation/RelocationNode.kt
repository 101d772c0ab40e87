// Stand-in for Compose foundation's bring-into-view responder step (shrunk): a node that works out the rectangle a
// child asks to show, from the child's bounds, and maps it into its parent's coordinates. Nothing is laid out
// here, so the child's coordinates are its parent's.
package ui.relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/** Maps a rectangle into a parent's coordinates. */
fun interface ParentCoordinates {
    fun toParent(rect: Rect): Rect
}

class RelocationNode(@JvmField val parentNode: ParentCoordinates) {
    companion object {
        /** The child's rectangle from its bounds provider, or null when it has none. */
        @JvmStatic
        fun computeRect(node: RelocationNode, coordinates: LayoutCoordinates, bounds: Function0<*>): Rect? = bounds() as Rect?
    }
}
