// Stand-in for Compose runtime's snapshot switching as lowered code calls it (Snapshot.current,
// makeCurrentNonObservable, restoreNonObservable): each thread has a current snapshot, which may carry a read
// observer; making one current hands back the one before, and restoring puts that one back.
package snapshots

object Snapshots {
    class Snapshot(private val readObserver: ((Any) -> Unit)?) {
        fun readObserver(): ((Any) -> Unit)? = readObserver
    }

    private val currentSnapshot = ThreadLocal<Snapshot?>()

    @JvmStatic
    fun current(): Snapshot? = currentSnapshot.get()

    @JvmStatic
    fun makeCurrent(snapshot: Snapshot?): Snapshot? {
        val previous = currentSnapshot.get()
        currentSnapshot.set(snapshot)
        return previous
    }

    @JvmStatic
    fun restore(snapshot: Snapshot?, previous: Snapshot?, observer: ((Any) -> Unit)?) {
        currentSnapshot.set(previous)
    }
}
