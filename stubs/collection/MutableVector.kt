// Stand-in for Compose runtime's MutableVector (androidx.compose.runtime.collection), shrunk into
// the collection package: a growable array whose backing array and size callers read directly.
package collection

open class MutableVector<T>(@JvmField var content: Array<T?>) {
    @JvmField
    var size: Int = 0

    fun isEmpty(): Boolean = size == 0

    fun isNotEmpty(): Boolean = size != 0

    fun add(element: T): Boolean {
        if (size == content.size) content = content.copyOf(maxOf(size * 2, 16))
        content[size++] = element
        return true
    }

    fun indexOf(element: T): Int {
        for (i in 0 until size) if (content[i] == element) return i
        return -1
    }

    fun remove(element: T): Boolean {
        val index = indexOf(element)
        if (index < 0) return false
        removeAt(index)
        return true
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }

    fun removeAt(index: Int): T {
        @Suppress("UNCHECKED_CAST")
        val removed = content[index] as T
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return removed
    }
}
