package app.sync

import app.sync.LockWaiter
import app.sync.OwnedMutex

class CompletionHandler(
    val circuit: OwnedMutex,
    val waiter: LockWaiter,
    val mode: Int
) : (Throwable?) -> Unit {

    /**
     * The cause is ignored; both modes always release with waiter.b, and non-zero modes store it
     * in OwnedMutex.h first.
     */
    override fun invoke(cause: Throwable?) {
        when (mode) {
            0 -> circuit.d(waiter.b)
            else -> {
                // Store the waiter's value in the shared field before releasing it
                OwnedMutex.h.set(circuit, waiter.b)
                circuit.d(waiter.b)
            }
        }
    }
}
