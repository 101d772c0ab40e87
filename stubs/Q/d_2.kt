// Stand-in for Compose runtime's shrunk Q.d_2 (androidx.compose.runtime.collection.MutableVector):
// a growable array; c adds an element, and A0.f_2.f pops the last one.
package Q

class d_2<T>(@JvmField var a: Array<T?>) {
    @JvmField
    var size = 0

    /** add */
    fun c(element: T): Boolean {
        if (size == a.size) a = a.copyOf(maxOf(size * 2, 16))
        a[size++] = element
        return true
    }

    /** removeAt */
    fun removeAt(index: Int): T {
        val item = a[index]
        System.arraycopy(a, index + 1, a, index, size - index - 1)
        a[--size] = null
        @Suppress("UNCHECKED_CAST")
        return item as T
    }
}
