// Stand-in for Compose's shrunk slot writer (O.w0_2) as far as the app walks it: groups one after the other in
// b, two ints each (its flags, bit 0 set for a node group, and its size in groups, itself included); v is the
// group the writer is in and u that group's end; G moves the cursor to the end of the group, i leaves the
// group for its parent and p gives a group's address in b.
package O

class w0_2(@JvmField val b: IntArray) {
    @JvmField
    var v = 0

    @JvmField
    var u = b.size / 2

    private var cursor = 0
    private val parents = ArrayDeque<Int>()

    /** Enters the group at [index]; its children come next. */
    fun startGroup(index: Int) {
        parents.addLast(v)
        v = index
        u = index + b[index * 2 + 1]
        cursor = index + 1
    }

    fun G(): Int {
        val skipped = u - cursor
        cursor = u
        return skipped
    }

    fun p(index: Int): Int = index * 2

    fun i() {
        cursor = u
        v = if (parents.isEmpty()) 0 else parents.removeLast()
        u = if (parents.isEmpty() && v == 0) b.size / 2 else v + b[v * 2 + 1]
    }
}
