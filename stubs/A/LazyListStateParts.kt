// Stand-in for Compose foundation's shrunk A.P_2 (LazyListState) as the item provider lambda reads it: the
// stand-in's LazyListState, whose b is its scroll position, whose f is the nearest range of item indices
// (nearestRangeState).
package A

typealias P_2 = androidx.compose.foundation.lazy.LazyListState
