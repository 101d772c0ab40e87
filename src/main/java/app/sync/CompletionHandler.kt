package app.sync

import app.sync.b_2
import app.sync.c_2

class CompletionHandler(
    val circuit: c_2,
    val waiter: b_2,
    val mode: Int
) : (Throwable?) -> Unit {

    /**
     * The cause is ignored; both modes always release with waiter.b, and non-zero modes store it
     * in c_2.h first.
     */
    override fun invoke(cause: Throwable?) {
        when (mode) {
            0 -> circuit.d(waiter.b)
            else -> {
                // Store the waiter's value in the shared field before releasing it
                c_2.h.set(circuit, waiter.b)
                circuit.d(waiter.b)
            }
        }
    }
}
