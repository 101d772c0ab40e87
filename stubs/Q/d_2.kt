// Stand-in for Compose runtime's shrunk Q.d_2 (androidx.compose.runtime.collection.MutableVector): the
// collection stand-in's MutableVector, with c its add; A0.f_2.f pops the last element.
package Q

class d_2<T>(content: Array<T?>) : collection.MutableVector<T>(content) {
    /** add */
    fun c(element: T): Boolean = add(element)
}
