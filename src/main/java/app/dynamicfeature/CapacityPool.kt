package app.dynamicfeature

import androidx.core.util.Pools

/** A pool that keeps up to [capacity] released objects for reuse. */
class CapacityPool(capacity: Int) : Pools.SimplePool<Any>(capacity)
