// Stand-in for Compose foundation's shrunk A.P_2 (LazyListState) as the item provider lambda reads
// it: b its scroll position, whose f is the nearest range of item indices (nearestRangeState).
package A

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class P_2 {
    @JvmField
    val b = ScrollPosition()

    class ScrollPosition {
        @JvmField
        val f: MutableState<IntRange> = mutableStateOf(0 until 0)
    }
}
