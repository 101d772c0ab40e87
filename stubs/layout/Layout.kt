// Stand-in for Compose UI's layout engine types under shrunk names: an alignment line (AlignmentLine), a measured
// layout's size (Placeable) and the delegate that runs a node's approach measurement (ApproachDelegate). Nothing
// is measured here; they hold what the node code gives them.
package layout

/** A line children can be aligned to; [merger] picks one position when several children report it. */
open class AlignmentLine(@JvmField val merger: (Int, Int) -> Int)

/** What a measurement produced: its size in pixels. */
open class Placeable {
    @JvmField
    var width: Int = 0

    @JvmField
    var height: Int = 0
}

/** Runs [node]'s approach measurement for [coordinator]; [dirty] while it must be measured again. */
class ApproachDelegate(
    @JvmField val coordinator: app.compose.internal.LayoutWrapper,
    @JvmField var node: androidx.compose.ui.layout.ApproachLayoutModifierNode
) {
    @JvmField
    var dirty = false
}
