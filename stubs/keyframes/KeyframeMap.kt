// Stand-in for androidx.collection's int-keyed map as Compose's keyframes spec keeps its keyframes
// (shrunk into the keyframes package): keyframes by time, and the empty map specs start from.
package keyframes

class KeyframeMap {
    private val entries = LinkedHashMap<Int, Any?>()

    val size: Int get() = entries.size

    fun put(key: Int, value: Any?) {
        entries[key] = value
    }

    operator fun get(key: Int): Any? = entries[key]
}

object KeyframeMaps {
    @JvmField
    val INITIAL = KeyframeMap()
}
