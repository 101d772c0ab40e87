// Stand-in for Compose UI's Placeable.PlacementScope as the node code calls it (place with a packed offset or x and y,
// placeRelative; also y0.E_2, whose a marks a placeable as placed in the scope's motion frame of reference, as
// handleMotionFrameOfReferencePlacement does): the scope a layout places its children in. Nothing is laid out here,
// so placing records only the last position.
package app.layout

open class PlacementScope(@JvmField val motionFrameOfReference: Boolean = false) {
    /** The packed offset (x high, y low) of the last placement, or null before any. */
    @JvmField
    var lastPosition: Long? = null

    companion object {
        @JvmStatic
        fun place(scope: PlacementScope, placeable: Any?, offset: Long) {
            scope.lastPosition = offset
        }

        /** Places at x and y in pixels. */
        @JvmStatic
        fun place(scope: PlacementScope, placeable: Any?, x: Int, y: Int) {
            place(scope, placeable, (x.toLong() shl 32) or (y.toLong() and 0xffffffffL))
        }

        @JvmStatic
        fun a(scope: PlacementScope, placeable: layout.Placeable) {
            placeable.placedUnderMotionFrame = scope.motionFrameOfReference
        }

        /** As place; nothing is mirrored here, since no layout direction is kept. */
        @JvmStatic
        fun placeRelative(scope: PlacementScope, placeable: Any?, x: Int, y: Int) {
            place(scope, placeable, x, y)
        }
    }
}
