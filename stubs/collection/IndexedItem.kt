// Stand-in for Compose foundation's lazy item info (LazyListItemInfo and its kin), which the app's
// comparators and searches name collection.IndexedItem: an item known by its index in the list.
package collection

interface IndexedItem {
    val index: Int
}
