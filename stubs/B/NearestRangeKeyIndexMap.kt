// Stand-in for Compose foundation's NearestRangeKeyIndexMap (shrunk B.Q_2 with a range and content,
// a name the tree's B.Q_2 interval list already takes): the key -> index map of the items in [range],
// built from the list's (A.m_2) or grid's (C.z_2) intervals; an item without a key function is keyed
// by its index. app.lazy.layout.KeyIndexMap names it too.
package B

import androidx.compose.foundation.lazy.layout.IntervalList

class NearestRangeKeyIndexMap(range: IntRange, content: Any) {
    private val keys = HashMap<Any, Int>()
    private val indexKeys = HashMap<Int, Any>()

    init {
        val intervals: IntervalList<*> = when (content) {
            is A.m_2 -> content.c
            is C.z_2 -> content.u()
            else -> throw IllegalArgumentException("Unknown lazy content: $content")
        }
        val last = minOf(range.last, intervals.size - 1)
        for (index in maxOf(range.first, 0)..last) {
            val interval = intervals.n(index)
            val keyOf: ((Int) -> Any)? = when (val item = interval.c) {
                is A.h_2 -> item.key
                is C.s_2 -> item.key
                else -> null
            }
            val key = keyOf?.invoke(index - interval.a) ?: index
            keys[key] = index
            indexKeys[index] = key
        }
    }

    fun getIndex(key: Any): Int = keys[key] ?: -1

    fun getKey(index: Int): Any? = indexKeys[index]
}
