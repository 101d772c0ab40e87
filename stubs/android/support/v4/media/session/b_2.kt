// Stand-in for a shrinker-merged Compose UI helper class (android.support.v4.media.session.b_2): f adds a pointer
// change's position to a velocity tracker (addPointerInputChange), timed when it is added.
package android.support.v4.media.session

import android.os.SystemClock
import androidx.compose.ui.input.pointer.PointerInputChange
import app.velocity.VelocityTracker

object b_2 {
    @JvmStatic
    fun f(tracker: VelocityTracker, change: PointerInputChange) {
        tracker.addPosition(SystemClock.uptimeMillis(), change.position)
    }
}
