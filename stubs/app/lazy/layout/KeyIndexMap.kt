// Stand-in for Compose foundation's nearest-range key index map (shrunk into app.lazy.layout): the item keys of
// a lazy list's content for the items in the range near the first visible one; an item without a key
// function is keyed by its index.
package app.lazy.layout

import A.m_2

class KeyIndexMap(@JvmField val range: IntRange, content: m_2) {
    private val indexes = HashMap<Any, Int>()

    init {
        val last = minOf(range.last, content.c.size - 1)
        for (index in range.first..last) {
            val interval = content.c.n(index)
            val key = interval.c.key?.invoke(index - interval.a) ?: index
            indexes[key] = index
        }
    }

    /** The index of the item with [key], or -1 when it is not in the range. */
    fun getIndex(key: Any): Int = indexes[key] ?: -1
}
