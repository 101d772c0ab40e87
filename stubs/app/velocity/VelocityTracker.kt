// Stand-in for Compose UI's pointer VelocityTracker: keeps the positions a pointer passed through with their times
// and gives the velocity between the first and the last, in pixels a second.
package app.velocity

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

class VelocityTracker {
    private val times = ArrayList<Long>()
    private val positions = ArrayList<Offset>()

    fun addPosition(timeMillis: Long, position: Offset) {
        times.add(timeMillis)
        positions.add(position)
    }

    fun calculateVelocity(): Velocity {
        if (times.size < 2 || times.last() == times.first()) return Velocity.Zero
        val seconds = (times.last() - times.first()) / 1000f
        val moved = positions.last() - positions.first()
        return Velocity(moved.x / seconds, moved.y / seconds)
    }
}
