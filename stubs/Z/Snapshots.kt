// Stand-in for Compose runtime's shrunk snapshot pieces in package Z: s_2 (StateObjectImpl) whose v tells whether
// a reader kind (1 composition, 2 snapshot state observer, 4 snapshot flow) read it, and r_2
// (SnapshotStateObserver) as its apply observer uses it: a its executor for notifications, b the changed sets
// pending (one set, or a list of sets), a(observer) draining them into the changed observed objects' callbacks,
// and sendNotifications running those.
package Z

import java.util.concurrent.atomic.AtomicReference

open class s_2 {
    /** The reader kinds that read this object, as bits. */
    @JvmField
    var readerKind = 0

    /** isReadIn */
    fun v(kind: Int): Boolean = readerKind and kind != 0
}

class r_2(@JvmField val a: (() -> Unit) -> Unit) {
    @JvmField
    val b = AtomicReference<Any?>(null)

    /** The callback of each observed object. */
    @JvmField
    val observed = LinkedHashMap<Any?, () -> Unit>()

    private val toNotify = LinkedHashSet<() -> Unit>()

    /** Runs the callbacks of the changed observed objects once each. */
    fun sendNotifications() {
        val callbacks = synchronized(toNotify) { toNotify.toList().also { toNotify.clear() } }
        callbacks.forEach { it() }
    }

    companion object {
        /** drainChanges: takes the pending sets; true when an observed object changed. */
        @JvmStatic
        fun a(observer: r_2): Boolean {
            var found = false
            while (true) {
                val pending = observer.b.getAndSet(null) ?: return found
                val sets = if (pending is List<*>) pending else listOf(pending)
                for (set in sets) for (changed in set as Set<*>) {
                    val callback = observer.observed[changed] ?: continue
                    synchronized(observer.toNotify) { observer.toNotify.add(callback) }
                    found = true
                }
            }
        }
    }
}
