// Stand-in for Compose foundation's lazy layout types (androidx.compose.foundation.lazy.layout) that
// the app's lazy list code names; only handed around.
package androidx.compose.foundation.lazy.layout

interface LazyLayoutItemProvider {
    val itemCount: Int
}

interface NestedPrefetchScope {
    fun schedulePrefetch(index: Int)
}
