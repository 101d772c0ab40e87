// Stand-in for Compose foundation's LazyLayoutIntervalContent: the content of a lazy layout's intervals; an
// Interval's key gives an item's key from its index within the interval (null: no key function).
package androidx.compose.foundation.lazy.layout

abstract class LazyLayoutIntervalContent<T : LazyLayoutIntervalContent.Interval> {
    interface Interval {
        val key: ((index: Int) -> Any)?
            get() = null
    }
}
