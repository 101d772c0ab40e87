// Stand-in for Compose foundation's shrunk C.P_2 (LazyGridState) as the item provider lambda reads
// it: c its scroll position, whose f is the nearest range of item indices (nearestRangeState).
package C

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class P_2 {
    @JvmField
    val c = ScrollPosition()

    class ScrollPosition {
        @JvmField
        val f: MutableState<IntRange> = mutableStateOf(0 until 0)
    }
}
