/*
 * Measures, places and draws one layer of a layout chain through a single layout modifier node,
 * with an optional approach delegate that takes over measurement and intrinsics when the node's
 * capability flags include 0x200. measure picks its constraints, asks either the approach node or
 * the modifier node for a result, and stores it. placeAt and placeWithLayer place this wrapper and
 * then call placeChildren, which decides whether the wrapped wrapper uses its lookahead position.
 * updateModifierNode keeps approachDelegate in line with the current node, and measureDelegate,
 * when present, supplies cached alignment lines.
 */
package app.compose.internal

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.layout.ApproachLayoutModifierNode
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.LayoutNode
import geometry.SizePacking
import graphics.Colors
import graphics.Paint
import graphics.Paints
import layer.DrawLayer
import layout.AlignmentLine
import layout.ApproachDelegate
import layout.Placeable
import modifier.ModifierNode
import unit.Constraints
import unit.PackedSize

// Custom wrapper to use modifier specific coordinates.
class LookaheadLayoutWrapper(
  layoutNode: LayoutNode,
  modifier: LayoutModifierNode
) :
  LayoutWrapper(layoutNode) {
  /**
   * Replaced only through updateModifierNode, which also rebuilds, reuses or clears
   * approachDelegate.
   */
  var modifierNode: LayoutModifierNode = modifier
  /**
   * Set at construction only when layoutNode.c is non-null, and otherwise created on demand by
   * ensureDelegate; measure and placeChildren dereference it with !! whenever an approach delegate
   * exists, so that path needs it set.
   */
  var measureDelegate: LookaheadDelegate? =
    if (layoutNode.c != null) ModifierLookaheadDelegate(this) else null
  // Flag 0x200 marks a modifier node that implements approach measurement
  var approachDelegate: ApproachDelegate? =
    if ((modifier.J0().capabilityFlags and 0x200) != 0) {
      ApproachDelegate(
        this@LookaheadLayoutWrapper,
        modifier as ApproachLayoutModifierNode
      )
    } else {
      null
    }

  /**
   * Used instead of the passed constraints while measuringLookahead is true, and compared with the
   * constraints in use to decide whether the approach pass is dirty.
   */
  var lookaheadConstraints: Constraints? = null

  /**
   * The wrapped chain is drawn first, so the debug border from the shared boundsPaint lands on top
   * of the content.
   */
  override fun performDraw(canvas: Canvas, layer: DrawLayer?) {
    wrapped!!.draw(canvas, layer)
    if (NodeOwners.requireOwner(layoutNode).showLayoutBounds) {
      drawBorder(canvas, boundsPaint)
    }
  }

  /**
   * placeAtLookaheadPosition is set by the outer wrapper's placeChildren; when it is true, the
   * given position is ignored in favour of the lookahead delegate's.
   */
  override fun placeWithLayer(position: Long, zIndex: Float, layer: DrawLayer?) {
    if (placeAtLookaheadPosition) {
      placeSelf(getLookaheadDelegate()!!.position, zIndex, null, layer)
    } else {
      placeSelf(position, zIndex, null, layer)
    }
    placeChildren()
  }

  /**
   * With an approach delegate, the approach node answers with the delegate as receiver; otherwise
   * the modifier node answers with this wrapper. The other three intrinsic methods follow the same
   * split.
   */
  override fun minIntrinsicWidth(extent: Int): Int {
    val approachDelegate = this.approachDelegate
    return if (approachDelegate != null) {
      approachDelegate.node.j1(approachDelegate, wrapped!!, extent)
    } else {
      modifierNode.s(this, wrapped!!, extent)
    }
  }

  override fun minIntrinsicHeight(extent: Int): Int {
    val approachDelegate = this.approachDelegate
    return if (approachDelegate != null) {
      approachDelegate.node.Z(approachDelegate, wrapped!!, extent)
    } else {
      modifierNode.y(this, wrapped!!, extent)
    }
  }

  override fun measure(constraints: Long): Placeable {
    var c = constraints
    // In the lookahead pass, missing lookahead constraints throw instead of falling back to the
    // passed value.
    if (measuringLookahead) {
      val lookahead = lookaheadConstraints
        ?: throw IllegalArgumentException("Lookahead constraints cannot be null in approach pass.")
      c = lookahead.value
    }
    performMeasure(c)
    val approachDelegate = this.approachDelegate
    val result: MeasureResult
    if (approachDelegate != null) {
      val node = approachDelegate.node
      val lookaheadDelegate = approachDelegate.coordinator.measureDelegate!!
      val lookaheadResult = lookaheadDelegate.getMeasureResult()
      lookaheadResult.c()
      lookaheadResult.b()
      val inProgress = node.l0()
      val lookahead = lookaheadConstraints
      // Worked case: if l0() returns false and c equals the stored lookahead value, dirty is
      // false; a true l0(), null lookahead constraints or different constraints each make it
      // dirty.
      val toBeMeasured = inProgress || lookahead == null || c != lookahead.value
      approachDelegate.dirty = toBeMeasured
      // Only a clean approach lets the wrapped wrapper measure in lookahead mode; the flag is
      // cleared right after h0() so later measures of the wrapped wrapper are not affected.
      if (!toBeMeasured) {
        // Propagate measuringLookahead = true
        wrapped!!.measuringLookahead = true
      }
      wrapped!!
      var approachMeasureResult = node.h0()
      wrapped!!.measuringLookahead = false
      // Compares the approach result's size with this wrapper's lookahead size, and relies on
      // measureDelegate being non-null.
      val sizeUnchangedDuringApproach =
        approachMeasureResult.c() == measureDelegate!!.width &&
          approachMeasureResult.b() == measureDelegate!!.height
      // The result is wrapped only when the approach is clean, the wrapped size matches its
      // lookahead size, and this result's size differs from this wrapper's lookahead size.
      if (!approachDelegate.dirty) {
        val wrappedSize = wrapped!!.measuredSize
        val wrappedLookahead = wrapped!!.getLookaheadDelegate()
        val wrappedLookaheadSize = if (wrappedLookahead != null) {
          PackedSize(SizePacking.pack(wrappedLookahead.width, wrappedLookahead.height))
        } else {
          null
        }
        // Lookahead size already reached below, but the approach size differs
        if (PackedSize.equalTo(wrappedLookaheadSize, wrappedSize) && !sizeUnchangedDuringApproach) {
          approachMeasureResult = MeasureResultWrapper(approachMeasureResult, this@LookaheadLayoutWrapper)
        }
      }
      result = approachMeasureResult
    } else {
      // Without an approach delegate, the modifier node measures the wrapped chain with the chosen
      // constraints.
      result = modifierNode.l(this, wrapped!!, c)
    }
    // The result must be stored before afterMeasure runs; the wrapper itself is returned as the
    // Placeable.
    setMeasureResult(result)
    afterMeasure()
    return this
  }

  /**
   * The wrapped wrapper goes to its lookahead position only if the approach is clean and both this
   * wrapper's and the wrapped wrapper's measured sizes equal their lookahead sizes; a dirty
   * approach or any mismatch gives false.
   */
  fun placeChildren() {
    if (shallowPlacing) {
      return
    }
    markPlaced()
    val approachDelegate = this.approachDelegate
    if (approachDelegate != null) {
      measureDelegate!!
      val placeWithLookahead: Boolean
      if (!approachDelegate.dirty) {
        val ownSize = measuredSize
        val lookahead = measureDelegate
        val lookaheadSize = if (lookahead != null) {
          PackedSize(SizePacking.pack(lookahead.width, lookahead.height))
        } else {
          null
        }
        if (PackedSize.equalTo(lookaheadSize, ownSize)) {
          val wrappedSize = wrapped!!.measuredSize
          val wrappedLookahead = wrapped!!.getLookaheadDelegate()
          val wrappedLookaheadSize = if (wrappedLookahead != null) {
            PackedSize(SizePacking.pack(wrappedLookahead.width, wrappedLookahead.height))
          } else {
            null
          }
          placeWithLookahead = PackedSize.equalTo(wrappedLookaheadSize, wrappedSize)
        } else {
          placeWithLookahead = false
        }
      } else {
        placeWithLookahead = false
      }
      wrapped!!.placeAtLookaheadPosition = placeWithLookahead
    }
    // The flag stays set only while getMeasureResult().m() runs and is then cleared, so it does
    // not carry into a later placement.
    getMeasureResult().m()
    wrapped!!.placeAtLookaheadPosition = false
  }

  /**
   * The same node leaves approachDelegate untouched. A new node with flag 0x200 either swaps into
   * the existing delegate or gets a fresh one, and a new node without the flag clears the
   * delegate; modifierNode is assigned in every case.
   */
  fun updateModifierNode(modifier: LayoutModifierNode) {
    if (modifier != modifierNode) {
      if ((modifier.J0().capabilityFlags and 0x200) != 0) {
        val node = modifier as ApproachLayoutModifierNode
        var delegate = approachDelegate
        if (delegate != null) {
          delegate.node = node
        } else {
          delegate = ApproachDelegate(this, node)
        }
        approachDelegate = delegate
      } else {
        approachDelegate = null
      }
    }
    modifierNode = modifier
  }

  override fun ensureDelegate() {
    if (measureDelegate == null) {
      measureDelegate = ModifierLookaheadDelegate(this)
    }
  }

  override fun maxIntrinsicWidth(extent: Int): Int {
    val approachDelegate = this.approachDelegate
    return if (approachDelegate != null) {
      approachDelegate.node.r0(approachDelegate, wrapped!!, extent)
    } else {
      modifierNode.E(this, wrapped!!, extent)
    }
  }

  override fun getLookaheadDelegate(): LookaheadDelegate? {
    return measureDelegate
  }

  override fun getTailNode(): ModifierNode {
    return modifierNode.J0()
  }

  override fun placeAt(position: Long, zIndex: Float, layerBlock: Function1<*, *>?) {
    if (placeAtLookaheadPosition) {
      placeSelf(getLookaheadDelegate()!!.position, zIndex, layerBlock, null)
    } else {
      placeSelf(position, zIndex, layerBlock, null)
    }
    placeChildren()
  }

  /**
   * With a lookahead delegate, lines come only from its cache, and a line missing from it yields
   * Int.MIN_VALUE.
   */
  override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
    val lookahead = measureDelegate
    return if (lookahead != null) {
      lookahead.cachedAlignmentLines[alignmentLine] ?: Int.MIN_VALUE
    } else {
      AlignmentLineCalculator.calculate(this, alignmentLine)
    }
  }

  override fun maxIntrinsicHeight(extent: Int): Int {
    val approachDelegate = this.approachDelegate
    return if (approachDelegate != null) {
      approachDelegate.node.b0(approachDelegate, wrapped!!, extent)
    } else {
      modifierNode.q(this, wrapped!!, extent)
    }
  }

  companion object {
    /**
     * A single paint, with a 1.0f stroke in Colors.highlight, is shared by every instance for the
     * layout-bounds border.
     */
    @JvmField
    val boundsPaint: Paint = Paints.create().apply {
      setColor(Colors.highlight)
      setStrokeWidth(1.0f)
      setStyle(1)
    }
  }
}
