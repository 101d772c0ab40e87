// Stand-in for Compose foundation's LazyListState under the name the app's lazy lambdas import
// (lazylist.ListState): the stand-in's LazyListState itself.
package lazylist

typealias ListState = androidx.compose.foundation.lazy.LazyListState
