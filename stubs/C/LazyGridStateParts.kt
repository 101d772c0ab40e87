// Stand-in for Compose foundation's shrunk C.P_2 (LazyGridState) as the item provider lambda reads
// it: c its scroll position, whose f is the nearest range of item indices (nearestRangeState); for a scroll
// to an item, i the item index the request lands on (never below 0) and r.j the jump to it.
package C

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class P_2 {
    @JvmField
    val c = ScrollPosition()

    /** The first visible item, moved by j. */
    @JvmField
    val r = FirstVisibleItem()

    /** The item index a scroll request for [index] lands on. */
    fun i(index: Int): Int = maxOf(index, 0)

    class FirstVisibleItem {
        @JvmField
        var index = 0

        /** Jumps to [index]. */
        fun j(index: Int) {
            this.index = index
        }
    }

    class ScrollPosition {
        @JvmField
        val f: MutableState<IntRange> = mutableStateOf(0 until 0)
    }
}
