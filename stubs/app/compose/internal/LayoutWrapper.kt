// Stand-in for Compose UI's node coordinators under the project's names (app.compose.internal): LayoutWrapper a
// coordinator (NodeCoordinator: the layout of one node of the chain, wrapping the next one in), LookaheadDelegate
// its lookahead pass, MeasureResultWrapper an approach result that reports the lookahead size, NodeOwners the
// owner a node is attached to, AlignmentLineCalculator the alignment lines a measure result recorded, and
// LayoutState the layout state a placement reads, NodeMeasurer what lays out a node's children. The composition stand-in measures nothing, so they hold the
// sizes, positions and results the node code gives them.
package app.compose.internal

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import app.layout.PlacementScope
import geometry.SizePacking
import graphics.Paint
import layer.DrawLayer
import layout.AlignmentLine
import layout.Placeable
import modifier.ModifierNode
import unit.PackedSize

abstract class LayoutWrapper(@JvmField val layoutNode: LayoutNode) : Placeable() {
    /** The coordinator this one wraps, towards the node's content. */
    @JvmField
    var wrapped: LayoutWrapper? = null

    /** The coordinator that wraps this one. */
    @JvmField
    var wrapper: LayoutWrapper? = null

    /** The coordinator that wraps this one, as the alignment-line code calls it. */
    val parentCoordinator: LayoutWrapper? get() = wrapper

    @JvmField
    var placeAtLookaheadPosition = false

    @JvmField
    var measuringLookahead = false

    /** Set while only this coordinator is placed, not its children. */
    @JvmField
    var shallowPlacing = false

    @JvmField
    val placementScope = PlacementScope()

    @JvmField
    var isPlaced = false

    /** The constraints of the last measurement. */
    @JvmField
    var measuredConstraints = 0L

    /** The alignment lines the last measure result recorded. */
    @JvmField
    val alignmentLines = HashMap<AlignmentLine, Int>()

    private var result: MeasureResult? = null

    val measuredSize: PackedSize get() = PackedSize(SizePacking.pack(width, height))

    fun draw(canvas: Canvas, layer: DrawLayer?) = performDraw(canvas, layer)

    abstract fun performDraw(canvas: Canvas, layer: DrawLayer?)

    /** Outlines the coordinator's bounds. */
    fun drawBorder(canvas: Canvas, paint: Paint) {
        canvas.nativeCanvas.drawRect(0.5f, 0.5f, width - 0.5f, height - 0.5f, paint.nativePaint)
    }

    open fun placeWithLayer(position: Long, zIndex: Float, layer: DrawLayer?) = placeSelf(position, zIndex, null, layer)

    open fun placeAt(position: Long, zIndex: Float, layerBlock: Function1<*, *>?) = placeSelf(position, zIndex, layerBlock, null)

    fun placeSelf(position: Long, zIndex: Float, layerBlock: Function1<*, *>?, layer: DrawLayer?) {
        this.position = position
        this.zIndex = zIndex
    }

    fun markPlaced() {
        isPlaced = true
    }

    abstract fun minIntrinsicWidth(extent: Int): Int

    abstract fun minIntrinsicHeight(extent: Int): Int

    abstract fun maxIntrinsicWidth(extent: Int): Int

    abstract fun maxIntrinsicHeight(extent: Int): Int

    abstract fun measure(constraints: Long): Placeable

    fun performMeasure(constraints: Long) {
        measuredConstraints = constraints
    }

    /** Keeps [result] and takes its size. */
    fun setMeasureResult(result: MeasureResult) {
        this.result = result
        width = result.width
        height = result.height
    }

    fun getMeasureResult(): MeasureResult = result ?: throw IllegalStateException("Asking for measurement result of unmeasured layout modifier")

    fun afterMeasure() {}

    open fun getLookaheadDelegate(): LookaheadDelegate? = null

    fun lookaheadDelegate(): LookaheadDelegate? = getLookaheadDelegate()

    open fun ensureDelegate() {}

    abstract fun getTailNode(): ModifierNode

    abstract fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int

    companion object {
        /** The paint coordinators share for what they draw themselves. */
        @JvmField
        val sharedPaint: Paint = graphics.Paints.create()
    }
}

/** The lookahead delegate of a coordinator, read as [measureDelegate] from outside it. */
val LayoutWrapper.measureDelegate: LookaheadDelegate? get() = getLookaheadDelegate()

/** A coordinator's lookahead pass: its size, position and result, and the lines its result cached. */
abstract class LookaheadDelegate(@JvmField val coordinator: LayoutWrapper) {
    @JvmField
    var width = 0

    @JvmField
    var height = 0

    @JvmField
    var position = 0L

    /** Set while the coordinator places its children at their lookahead positions. */
    @JvmField
    var placingFlag = false

    @JvmField
    val placementScope = PlacementScope()

    @JvmField
    val cachedAlignmentLines = HashMap<AlignmentLine, Int>()

    private var result: MeasureResult? = null

    fun setMeasureResult(result: MeasureResult) {
        this.result = result
        width = result.width
        height = result.height
    }

    fun getMeasureResult(): MeasureResult = result ?: throw IllegalStateException("LookaheadDelegate has not been measured yet when measureResult is requested.")
}

/** The lookahead pass of a layout modifier's coordinator. */
class ModifierLookaheadDelegate(coordinator: LayoutWrapper) : LookaheadDelegate(coordinator)

/** An approach result that reports the coordinator's lookahead size and places as [result] does. */
class MeasureResultWrapper(@JvmField val result: MeasureResult, @JvmField val coordinator: LayoutWrapper) : MeasureResult {
    override val width: Int get() = coordinator.getLookaheadDelegate()!!.getMeasureResult().width
    override val height: Int get() = coordinator.getLookaheadDelegate()!!.getMeasureResult().height

    override fun placeChildren() = result.placeChildren()
}

object NodeOwners {
    @JvmStatic
    fun requireOwner(node: LayoutNode): Owner = node.owner ?: throw IllegalStateException("LayoutNode should be attached to an owner")

    @JvmStatic
    fun requireOwner(node: dragdrop.DropTargetNode): dragdrop.DropOwner = node.owner ?: throw IllegalStateException("LayoutNode should be attached to an owner")
}

object AlignmentLineCalculator {
    /** The position of [line] in [coordinator]'s last measure result; Int.MIN_VALUE when it recorded none. */
    @JvmStatic
    fun calculate(coordinator: LayoutWrapper, line: AlignmentLine): Int = coordinator.alignmentLines[line] ?: Int.MIN_VALUE
}

/** A node's layout state: the node and its outermost coordinator. */
class LayoutState(@JvmField val root: LayoutNode, @JvmField val outerCoordinator: LayoutWrapper) {
    /** The pass the node's children are laid out in. */
    @JvmField
    var measurePass = 0

    fun layoutNode(): LayoutWrapper = outerCoordinator
}

/** Lays out the children of [layoutState]'s node, through its outermost coordinator. */
class NodeMeasurer(@JvmField val layoutState: LayoutState) {
    fun delegate(): LayoutWrapper = layoutState.outerCoordinator
}
