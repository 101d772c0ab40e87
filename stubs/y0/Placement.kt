// Stand-in for Compose UI's shrunk y0.F_2 (androidx.compose.ui.layout.Placeable: m0 placeAt, e_2 its
// apparentToRealOffset) and y0.E_2 (Placeable.PlacementScope; a marks a placeable as placed in
// the scope's motion frame of reference, as handleMotionFrameOfReferencePlacement does).
package y0

open class F_2 {
    /** apparentToRealOffset, packed x/y. */
    @JvmField
    var e_2: Long = 0L

    @JvmField
    var position: Long = 0L

    @JvmField
    var zIndex: Float = 0f

    @JvmField
    var layerBlock: ((Any?) -> Unit)? = null

    @JvmField
    var placedUnderMotionFrame = false

    /** placeAt */
    open fun m0(position: Long, zIndex: Float, layerBlock: ((Any?) -> Unit)?) {
        this.position = position
        this.zIndex = zIndex
        this.layerBlock = layerBlock
    }
}

open class E_2(@JvmField val motionFrameOfReference: Boolean = false) {
    companion object {
        @JvmStatic
        fun a(scope: E_2, placeable: F_2) {
            placeable.placedUnderMotionFrame = scope.motionFrameOfReference
        }
    }
}
