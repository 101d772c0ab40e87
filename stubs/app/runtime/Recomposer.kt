// Stand-in for Compose runtime's Recomposer internals that the app's merged callbacks reach: its state
// lock, runner job, state flow (updateState as StateFlowImpl's), the work continuation, the close cause
// and the set of running recomposers, the changed objects waiting for recomposition and deriveStateLocked
// (the state worked out from the pending work); the recomposer's states; the float state (MutableFloatState) and
// the Android frame clock's choreographer.
package app.runtime

import android.view.Choreographer
import androidx.compose.runtime.SnapshotState
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

enum class RecomposerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

/** The recomposer's state flow; updateState sets the state when the current one is [expected] (any when null). */
class RecomposerStateFlow(initial: RecomposerState) {
    val flow = MutableStateFlow(initial)

    fun updateState(expected: RecomposerState?, state: RecomposerState): Boolean =
        if (expected == null) {
            flow.value = state
            true
        } else {
            flow.compareAndSet(expected, state)
        }
}

class Recomposer {
    @JvmField val stateLock = Any()
    @JvmField var runnerJob: Job? = null
    @JvmField val stateFlow = RecomposerStateFlow(RecomposerState.Inactive)
    @JvmField var workContinuation: Any? = null
    @JvmField var closeCause: Throwable? = null
    @JvmField val snapshotInvalidations = r.B_2()

    /**
     * Sets the state from the pending work; when work is pending, hands back the waiting work continuation (once)
     * for the caller to resume outside the lock, else null.
     */
    fun deriveStateLocked(): CancellableContinuation<Unit>? {
        if (stateFlow.flow.value <= RecomposerState.ShuttingDown) {
            snapshotInvalidations.clear()
            workContinuation = null
            return null
        }
        val state = when {
            runnerJob == null -> {
                snapshotInvalidations.clear()
                RecomposerState.Inactive
            }
            snapshotInvalidations.size > 0 -> RecomposerState.PendingWork
            else -> RecomposerState.Idle
        }
        stateFlow.flow.value = state
        if (state != RecomposerState.PendingWork) return null
        @Suppress("UNCHECKED_CAST")
        return (workContinuation as CancellableContinuation<Unit>?).also { workContinuation = null }
    }

    companion object {
        /** The recomposers currently running. */
        @JvmField
        val runningRecomposers = MutableStateFlow<Set<Recomposer>>(emptySet())
    }
}

/** A float snapshot state read and written as floatValue. */
open class FloatState(value: Float) : SnapshotState<Float>(value, structuralEqualityPolicy()) {
    var floatValue: Float
        get() = value
        set(newValue) {
            value = newValue
        }
}

object FrameClock {
    /** The main thread's choreographer the frame clock posts to. */
    val choreographer: Choreographer get() = Choreographer.getInstance()
}
