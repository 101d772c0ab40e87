// Stands in for Compose's internal pointer event of one input pass: the changed pointers by id,
// handed down the tree of pointer input nodes.
package changes

class PointerChanges(val changes: Map<Long, Any?>)
