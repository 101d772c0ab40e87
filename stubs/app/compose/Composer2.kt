// Stand-in for Compose runtime's composer as the change code names it (app.compose.Composer2): the writer its
// changes go to (ChangeWriter: the change list and whether it is writing), the slot reader it reads from
// (fragment), and the node counts and group map it keeps for movable content.
package app.compose

import app.changes.ChangeList
import app.feed.MatchListFragment

class ChangeWriter(@JvmField var changes: ChangeList) {
    @JvmField
    var active = false
}

class Composer2(@JvmField val changeWriter: ChangeWriter, @JvmField var fragment: MatchListFragment) {
    @JvmField
    var nodeCounts: IntArray? = null

    @JvmField
    var groupMap: HashMap<Int, Int>? = null
}
