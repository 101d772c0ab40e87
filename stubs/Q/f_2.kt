// Stand-in for Compose runtime's shrunk Q.f_2 (ScatterSetWrapper): a read-only Set over the scatter set a
// (r.B_2), as the snapshot apply observers are handed the changed objects.
package Q

class f_2(@JvmField val a: r.B_2) : AbstractSet<Any?>() {
    override val size: Int get() = a.size

    override fun contains(element: Any?): Boolean = a.contains(element)

    override fun iterator(): Iterator<Any?> = (0 until a.size).map { a.b[it] }.iterator()
}
