// Stand-in for androidx.navigation's shrunk NavigatorState (O1.l): f holds the entries whose transition is in
// progress (f.b, a state flow of a set); e(entry) prepares an entry for a transition (adds it there), b(entry)
// marks its transition complete (removes it).
package O1

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class l {
    class Transitions {
        internal val mutable = MutableStateFlow<Set<i_2>>(emptySet())

        @JvmField
        val b: StateFlow<Set<i_2>> = mutable
    }

    @JvmField
    val f = Transitions()

    /** prepareForTransition */
    fun e(entry: i_2) {
        f.mutable.value = f.mutable.value + entry
    }

    /** markTransitionComplete */
    fun b(entry: i_2) {
        f.mutable.value = f.mutable.value - entry
    }
}
