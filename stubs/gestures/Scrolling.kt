// Stand-in for Compose foundation's scroll orientation (Orientation, as ScrollAxis) and its default fling
// behaviour over a decay spec (DefaultFlingBehavior, as DecayFling). No frame clock runs here, so a fling ends at
// once: it scrolls nothing further and leaves no velocity.
package gestures

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope

enum class ScrollAxis { Vertical, Horizontal }

class DecayFling(@JvmField val spec: Any?) : FlingBehavior {
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float = 0f
}
