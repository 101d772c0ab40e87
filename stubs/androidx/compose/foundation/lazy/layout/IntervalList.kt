// Stand-in for Compose foundation's IntervalList (androidx.compose.foundation.lazy.layout): the
// intervals a lazy layout's content declares, one for each item/items call, laid end to end. n (get)
// finds the interval that holds an item index; an Interval's a is its start index, b its size and c
// its value.
package androidx.compose.foundation.lazy.layout

class IntervalList<T> {
    class Interval<T>(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: T)

    private val intervals = ArrayList<Interval<T>>()

    var size = 0
        private set

    fun addInterval(size: Int, value: T) {
        require(size >= 0) { "size should be >=0, but was $size" }
        if (size == 0) return
        intervals.add(Interval(this.size, size, value))
        this.size += size
    }

    fun n(index: Int): Interval<T> {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("Index $index, size $size")
        var low = 0
        var high = intervals.size - 1
        while (low < high) {
            val mid = (low + high + 1) ushr 1
            if (intervals[mid].a <= index) low = mid else high = mid - 1
        }
        return intervals[low]
    }
}
