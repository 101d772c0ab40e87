package app.core

import app.runtime.Recomposer
import app.runtime.RecomposerState

/**
 * A completion callback whose behaviour is selected by [caseIndex] and which works on [first] and
 * [second].
 */
class DualSwitchCallback(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Throwable?, Unit> {

    override fun invoke(arg: Throwable?) {
        when (caseIndex) {
            else -> {
                // The recomposer's runner job has completed: the cause it was shut down with is
                // kept, and the shutdown ends in ShutDown.
                val recomposer = first as Recomposer
                synchronized(recomposer.stateLock) {
                    recomposer.closeCause = second as Throwable?
                    recomposer.stateFlow.updateState(null, RecomposerState.ShutDown)
                }
            }
        }
    }
}
