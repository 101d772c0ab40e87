// Stand-in for Compose's shrunk lazy-layout interval list (Q_2): the stand-in's IntervalList, items grouped in
// intervals, each with its first index (a), its item count (b) and its content (c); n finds the interval that
// holds an item index.
package B

typealias Q_2 = androidx.compose.foundation.lazy.layout.IntervalList<*>
