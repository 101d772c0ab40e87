// Stand-in for a shrunk Compose animation run under the project's name (current.PositionTarget): what a frame
// callback feeds with frame times. offset holds the first frame's time (Long.MIN_VALUE until then), start the
// play time the run started at, state.flag whether the run is going, job the run's job while one is set; update
// takes the latest play time and whether the run ends with it. A cancelled run takes no more frames.
package current

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class PositionTarget {
    class Clock(private var time: Long) {
        fun value(): Long = time

        fun reset(time: Long) {
            this.time = time
        }
    }

    class RunState {
        val flag: MutableState<Boolean> = mutableStateOf(false)
    }

    @JvmField
    var isCancelled = false

    val offset = Clock(Long.MIN_VALUE)
    val start = Clock(0L)
    val state = RunState()

    @JvmField
    var job: Any? = null

    var playTime = 0L
        private set

    var finished = false
        private set

    fun update(finished: Boolean, playTime: Long) {
        this.playTime = playTime
        this.finished = finished
        if (finished) {
            state.flag.value = false
        }
    }
}
