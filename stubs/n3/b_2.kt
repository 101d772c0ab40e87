// Stands in for datatransport's clocks merged under the shrunk name n3.b_2 (the components' factories hand them out):
// kind 0 tells the wall-clock time, any other kind the time since boot, both in milliseconds.
package n3

import android.os.SystemClock
import com.google.android.datatransport.runtime.time.Clock

class b_2(@JvmField val kind: Int) : Clock {
    override fun getTime(): Long = if (kind == 0) System.currentTimeMillis() else SystemClock.elapsedRealtime()
}
