// Stand-in for Compose UI's shrunk node internals in package A0 that DispatchLambda's kinds 1-3 use:
// j_2 a delegating modifier node (V its first delegate), f_2.f popping the walk's stack (null when
// empty), J_2 a layout node's measure-pass delegate (a() its outer coordinator, a the layout node),
// D_2.a requireOwner, H_2 the placement request of a coordinator (h0 layer block, i0 graphics layer,
// j0 position, k0 z-index), Z_2 a node coordinator (W its lookahead delegate, G1 place with a layer),
// and g0_2/M_2/L_2 the holder of an optional callback, the delegate it is called about and the
// wrapper it is given. For a coordinator drawn into a graphics layer (DispatchingFunction2 kind 1): Z_2's t its
// layout node and l0 whether the last layer draw was skipped, an owner's snapshotObserver (a runs the draw
// while observing reads), e.e the callback for a commit that affects a layer, and E_2 the draw block.
package A0

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.node.LayoutNode
import l0.b_2 as GraphicsLayer

/** DelegatingNode */
open class j_2 : b0.c_2() {
    /** delegate */
    @JvmField
    var V: b0.c_2? = null
}

object f_2 {
    /** Pops the last node of [stack], or gives null when it is null or empty. */
    @JvmStatic
    fun f(stack: Q.d_2<b0.c_2>?): b0.c_2? =
        if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1)
}

/** A node that is attached to an owner giving the placement scope. */
interface HasOwner {
    val owner: PlacementOwner?
}

/** The owner of the tree (the Owner stand-in): its placement scope and snapshot observer. */
typealias PlacementOwner = androidx.compose.ui.node.Owner

/** OwnerSnapshotObserver: the stand-in tree keeps no snapshot records, so a read block just runs. */
object OwnerSnapshotObserver {
    /** observeReads: runs [block] for [target]; [onChanged] is what a change to its reads would call. */
    fun <T> a(target: T, onChanged: (T) -> Unit, block: () -> Unit) {
        block()
    }
}

object D_2 {
    /** requireOwner */
    @JvmStatic
    fun a(node: Any?): PlacementOwner =
        (node as? HasOwner)?.owner ?: ((node as? LayoutNode)?.owner as? PlacementOwner) ?: throw IllegalStateException("LayoutNode should be attached to an owner")
}

/** LookaheadDelegate: p its placement scope. */
class LookaheadPart(@JvmField val p: y0.E_2)

/** NodeCoordinator */
open class Z_2 : y0.F_2() {
    /** lookaheadDelegate */
    @JvmField
    var W: LookaheadPart? = null

    @JvmField
    var layer: Any? = null

    /** layoutNode */
    lateinit var t: LayoutNode

    /** lastLayerDrawingWasSkipped */
    @JvmField
    var l0 = false

    /** Draws this coordinator's content into [canvas]; the stand-in tree has no draw nodes to draw. */
    open fun drawContent(canvas: Canvas, layer: GraphicsLayer?) {
    }

    /** placeAt with a graphics layer. */
    open fun G1(position: Long, zIndex: Float, layer: Any) {
        this.layer = layer
        m0(position, zIndex, null)
    }
}

/** MeasurePassDelegate: [a] the layout node, [a()] its outer coordinator. */
class J_2(@JvmField val a: Any?, private val outer: Z_2) {
    fun a(): Z_2 = outer
}

/** The placement request: layer block, graphics layer, position and z-index. */
class H_2(
    @JvmField val h0: ((Any?) -> Unit)?,
    @JvmField val i0: Any?,
    @JvmField val j0: Long,
    @JvmField val k0: Float
)

class M_2

class L_2(@JvmField val a: M_2)

/** Holds [a], whose p() gives the optional callback. */
class g0_2(@JvmField val a: CallbackSource) {
    interface CallbackSource {
        fun p(): ((L_2) -> Unit)?
    }
}

/** onCommitAffectingLayer: a committed change redraws the coordinator's layer. */
object e {
    @JvmField
    val e: (Z_2) -> Unit = { coordinator -> (coordinator.layer as? GraphicsLayer)?.invalidate() }
}

/** The coordinator's draw block ([kind] 1): draws [coordinator] into [canvas] with [layer]. */
class E_2(
    private val coordinator: Z_2,
    private val canvas: Canvas,
    private val layer: GraphicsLayer?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> coordinator.drawContent(canvas, layer)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
