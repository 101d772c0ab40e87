// Stand-in for Compose runtime's snapshot state list (SnapshotStateList) as shrunk code uses it: a list whose
// changes readers see; here a plain synchronized list.
package snapshots

import java.util.Collections

class StateItemList : MutableList<Any?> by Collections.synchronizedList(ArrayList<Any?>())
