// Stand-in for Compose foundation's lazy layout types (androidx.compose.foundation.lazy.layout) that
// the app's lazy list code names; only handed around.
package androidx.compose.foundation.lazy.layout

interface LazyLayoutItemProvider {
    val itemCount: Int

    /** The key of the item at [index]; items without their own key are keyed by their index. */
    fun getKey(index: Int): Any = index

    /** The index of the item with [key], -1 when none has it. */
    fun getIndex(key: Any): Int = (0 until itemCount).firstOrNull { getKey(it) == key } ?: -1

    /** Composes the item at [index] (Item). */
    fun h(index: Int, key: Any?, composer: androidx.compose.runtime.Composer, changed: Int)
}

interface NestedPrefetchScope {
    fun schedulePrefetch(index: Int)
}
