// Stands in for androidx.collection's MutableIntObjectMap (the served collection 1.1 has none), as the
// content-capture pass reads it: keys and values in slots, and one metadata byte a slot, packed eight to a
// word, below 128 (a hash) when the slot is taken and 0x80 when it is empty; the capacity is a multiple of 8
// less one, and the metadata has one word more than its slots fill.
package capture

class NodeMap(initialGroups: Int = 1) {
    @JvmField
    var keys = IntArray(initialGroups * 8 - 1)

    @JvmField
    var values = arrayOfNulls<Any?>(initialGroups * 8 - 1)

    @JvmField
    var metadata = LongArray(initialGroups + 1) { EMPTY_WORD }

    private var count = 0

    private fun isFull(slot: Int): Boolean = ((metadata[slot shr 3] ushr ((slot and 7) shl 3)) and 0xffL) < 128L

    private fun mark(slot: Int, byte: Long) {
        val word = slot shr 3
        val shift = (slot and 7) shl 3
        metadata[word] = (metadata[word] and (0xffL shl shift).inv()) or (byte shl shift)
    }

    private fun find(key: Int): Int {
        val capacity = keys.size
        var slot = (key * -0x61c88647 ushr 7) % capacity
        if (slot < 0) slot += capacity
        repeat(capacity) {
            if (!isFull(slot)) return -(slot + 1)
            if (keys[slot] == key) return slot
            slot = (slot + 1) % capacity
        }
        return -(capacity + 1)
    }

    operator fun get(key: Int): Any? {
        val slot = find(key)
        return if (slot >= 0) values[slot] else null
    }

    operator fun set(key: Int, value: Any?) {
        var slot = find(key)
        if (slot >= 0) {
            values[slot] = value
            return
        }
        if (count + 1 > keys.size * 7 / 8) {
            grow()
            slot = find(key)
        }
        val free = -(slot + 1)
        keys[free] = key
        values[free] = value
        mark(free, ((key * -0x61c88647) and 0x7f).toLong())
        count++
    }

    fun clear() {
        metadata.fill(EMPTY_WORD)
        values.fill(null)
        count = 0
    }

    private fun grow() {
        val oldKeys = keys
        val oldValues = values
        val oldFull = BooleanArray(oldKeys.size) { isFull(it) }
        val groups = (oldKeys.size + 1) / 4
        keys = IntArray(groups * 8 - 1)
        values = arrayOfNulls(groups * 8 - 1)
        metadata = LongArray(groups + 1) { EMPTY_WORD }
        count = 0
        for (i in oldKeys.indices) if (oldFull[i]) set(oldKeys[i], oldValues[i])
    }

    private companion object {
        const val EMPTY_WORD = -0x7f7f7f7f7f7f7f80L
    }
}
