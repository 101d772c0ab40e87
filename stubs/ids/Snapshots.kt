// Stand-ins for Compose runtime's shrunk snapshot bookkeeping: IdSet (an immutable set of snapshot
// ids), IdEntry (a snapshot with its id), ReadEntry (a read-only snapshot: its id, the ids it must
// not see, and the observer of its reads) and EntryRegistry (the global lock, the next id to hand
// out and the ids of snapshots still open).
package ids

class IdSet private constructor(private val ids: Set<Int>) {
    constructor() : this(emptySet())

    /** This set with [id] added; this set itself is unchanged. */
    fun set(id: Int): IdSet = if (id in ids) this else IdSet(ids + id)

    fun get(id: Int): Boolean = id in ids
}

open class IdEntry(@JvmField val id: Int)

class ReadEntry(id: Int, @JvmField val invalid: IdSet, @JvmField val readObserver: (Any?) -> Any?) : IdEntry(id)

object EntryRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    var nextId = 1

    @JvmField
    var openIds = IdSet()
}
