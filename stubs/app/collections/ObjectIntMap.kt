// Stand-in for Compose's MutableObjectIntMap (androidx.collection) under the name the code gives it: an int
// per key.
package app.collections

class ObjectIntMap {
    private val values = HashMap<Any?, Int>()

    operator fun get(key: Any?): Int = values[key] ?: -1

    operator fun set(key: Any?, value: Int) {
        values[key] = value
    }

    val size: Int get() = values.size
}
