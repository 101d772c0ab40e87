/*
 * Makes ObjectHolder's acquire and release mutually exclusive across threads.
 */
package app.pool

import app.core.ObjectHolder

class SyncPool(capacity:Int) : ObjectHolder(capacity) {
    /**
     * Shared monitor that both overrides synchronize on.
     */
    val lock = Any()
    override fun release(instance: Any): Boolean {
        synchronized(lock){
            return super.release(instance)
        }
    }

    override fun acquire(): Any? {
        synchronized(lock){
            return super.acquire()
        }
    }
}
