package app.sync

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex

/**
 * A lock whose holder is kept in [owner]: [h] updates that field, [d] releases the lock held by
 * the given owner (CompletionHandler calls it when a waiter's coroutine ends).
 */
class OwnedMutex(private val mutex: Mutex = Mutex()) {
    @Volatile
    @JvmField
    var owner: Any? = null

    fun d(owner: Any?) {
        mutex.unlock(owner)
    }

    companion object {
        @JvmField
        val h: AtomicReferenceFieldUpdater<OwnedMutex, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(OwnedMutex::class.java, Any::class.java, "owner")
    }
}
