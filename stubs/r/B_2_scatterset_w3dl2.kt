// Stand-in for androidx.collection's shrunk MutableScatterSet (r.B_2), whose library version is not served:
// a set kept in groups of eight one-byte slots packed into the longs of [a] (metadata; a byte below 128 marks a
// full slot, 0x80 an empty one), the element of slot i being b[i]. Slots are filled in order (no hashing); the
// last long is a sentinel group and the last scanned group holds seven slots, as in the library.
package r

class B_2 {
    @JvmField
    var a: LongArray = LongArray(2) { EMPTY_GROUP }

    @JvmField
    var b: Array<Any?> = arrayOfNulls(8)

    private var count = 0

    val size: Int get() = count

    operator fun contains(element: Any?): Boolean {
        for (i in 0 until count) if (b[i] == element) return true
        return false
    }

    /** Adds [element]; false when it was in the set already. */
    fun add(element: Any?): Boolean {
        if (contains(element)) return false
        // The last group of the scan covers seven slots, so a.size - 1 groups hold 8 * (a.size - 1) - 1.
        if (count == 8 * (a.size - 1) - 1) {
            b = b.copyOf(b.size * 2)
            val grown = LongArray(b.size / 8 + 1) { EMPTY_GROUP }
            System.arraycopy(a, 0, grown, 0, a.size - 1)
            a = grown
        }
        b[count] = element
        val group = count shr 3
        val shift = (count and 7) * 8
        // clear this slot's byte: 0 is a full slot
        a[group] = a[group] and (0xffL shl shift).inv()
        count++
        return true
    }

    fun clear() {
        a.fill(EMPTY_GROUP)
        b.fill(null)
        count = 0
    }

    private companion object {
        const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f80L // 0x8080808080808080: every slot empty
    }
}
