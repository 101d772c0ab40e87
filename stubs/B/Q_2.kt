// Stand-in for Compose's shrunk lazy-layout interval list (Q_2): items grouped in intervals, each
// with its first index (a), its item count (b) and its content (c); n finds the interval that
// holds an item index.
package B

class Q_2 {
    class Interval(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Any?)

    private val intervals = ArrayList<Interval>()

    @JvmField
    var size = 0

    /** Appends [count] items that share [content]; an empty interval is not kept. */
    fun add(count: Int, content: Any?) {
        require(count >= 0) { "count should be >= 0, but was $count" }
        if (count == 0) return
        intervals.add(Interval(size, count, content))
        size += count
    }

    fun n(index: Int): Interval {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Index $index, size $size")
        }
        var low = 0
        var high = intervals.size - 1
        while (low < high) {
            val mid = (low + high + 1) ushr 1
            if (intervals[mid].a <= index) low = mid else high = mid - 1
        }
        return intervals[low]
    }
}
