/*
 * One of the two constructors fixes the mode. Kind 0 stores a layout's size divided by scale into
 * a state, once. Kind 1 turns a position into a value relative to an origin held by the target,
 * adjusts it by scale, and passes it to the target's update.
 */
package app.azure.sso

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

import current.PositionTarget
import app.solsato.util.ByteUtils

class PositionLambda : (Any) -> Unit {
    val kind: Int
    val scale: Float
    val target: Any // MutableState<IntSize?> (kind 0) or PositionTarget (kind 1)

    constructor(scale: Float, state: MutableState<IntSize?>) {
        kind = 0
        this.scale = scale
        target = state
    }

    constructor(positionTarget: PositionTarget, scale: Float) {
        kind = 1
        target = positionTarget
        this.scale = scale
    }

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val coords = p1 as LayoutCoordinates
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<IntSize?>
                // Only the first layout is recorded, and later calls leave it alone; width 300 at
                // scale 1.5 stores 200, and toInt drops any fraction.
                if (state.value == null) {
                    val w = (coords.size.width / scale).toInt()
                    val h = (coords.size.height / scale).toInt()
                    state.value = IntSize(w, h)
                }
            }
            else -> {
                val posMs = (p1 as Number).toLong()
                val c = target as PositionTarget
                // A cancelled target ignores positions, even before any origin is set.
                if (c.isCancelled) return
                val g = c.offset
                // Long.MIN_VALUE marks an unset offset, so the first position becomes the origin
                // and the target's flag is raised.
                if (g.value() == Long.MIN_VALUE) {
                    g.reset(posMs)
                    c.state.flag.value = true
                }
                val vis = posMs - g.value()
                // The position relative to the origin is divided by scale through
                // ByteUtils.roundToLong, so vis 1000 at scale 2 gives 500; a zero scale skips the
                // division and passes vis as it is.
                val adj = if (scale != 0f) {
                    ByteUtils.roundToLong(vis.toDouble() / scale)
                } else {
                    vis
                }
                // start is reset only while the target has no job.
                if (c.job == null) {
                    c.start.reset(adj)
                }
                c.update(scale == 0f, adj)
            }
        }
    }
}
