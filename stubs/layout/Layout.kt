// Stand-in for Compose UI's layout engine types under shrunk names: an alignment line (AlignmentLine), a measured
// layout's size and placement (Placeable, also y0.F_2) and the delegate that runs a node's approach measurement (ApproachDelegate). Nothing
// is measured here; they hold what the node code gives them.
package layout

/** A line children can be aligned to; [merger] picks one position when several children report it. */
open class AlignmentLine(@JvmField val merger: (Int, Int) -> Int)

/** What a measurement produced: its size in pixels, and where it was placed (placeAt, shrunk y0.F_2.m0). */
open class Placeable {
    @JvmField
    var width: Int = 0

    @JvmField
    var height: Int = 0

    /** apparentToRealOffset, packed x/y. */
    @JvmField
    var e_2: Long = 0L

    /** Where it was placed (x high, y low), its z-index and layer block. */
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

/** Runs [node]'s approach measurement for [coordinator]; [dirty] while it must be measured again. */
class ApproachDelegate(
    @JvmField val coordinator: app.compose.internal.LayoutWrapper,
    @JvmField var node: androidx.compose.ui.layout.ApproachLayoutModifierNode
) {
    @JvmField
    var dirty = false
}
