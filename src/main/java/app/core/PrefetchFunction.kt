/*
 * One-argument function chosen by mode. Mode 0 and the default case run a grid's or a list's
 * prefetch strategy for index against a NestedPrefetchScope, inside the current snapshot. Mode 1
 * passes the adapter's item at index to its secondary callback. Mode 2 inserts the target
 * collection into the argument list. Mode 3 stores the tapped values in a ref and returns them, or
 * false.
 */
package app.core

import androidx.compose.foundation.lazy.LazyListPrefetchStrategy
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import app.adapter.MultiTypeAdapter
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lazylist.ListState
import semantics.Offset
import semantics.tryGetFirstTappedValues
import snapshots.Snapshots

@Suppress("UNCHECKED_CAST")
class PrefetchFunction(val target: Any?, val index: Int, val mode: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * This constructor always selects mode 2, the collection insertion.
     */
    constructor(index: Int, target: Collection<*>) : this(target, index, 2)

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val scope = p1 as NestedPrefetchScope
                val strategy: LazyGridPrefetchStrategy = (target as GridState).prefetchStrategy
                val snapshot = Snapshots.current()
                val observer = snapshot?.readObserver()
                // The current snapshot and its read observer are captured before the strategy
                // runs. The restore in finally puts them back even if the strategy throws.
                val previous = Snapshots.makeCurrent(snapshot)
                try {
                    strategy.a(scope, index)
                } finally {
                    Snapshots.restore(snapshot, previous, observer)
                }
                Unit
            }
            1 -> {
                val adapter = target as MultiTypeAdapter
                (adapter.secondary as Function1<Any?, Any?>).invoke(
                    (adapter.items as List<Any?>)
                        .get(index)
                )
                Unit
            }
            // Inserts at index and shifts later elements right. index must lie within 0..size, or
            // IndexOutOfBoundsException is thrown.
            2 -> (p1 as MutableList<Any?>).addAll(index, target as Collection<Any?>)
            3 -> {
                val value = tryGetFirstTappedValues(p1 as Offset, index)
                (target as Ref.ObjectRef<Boolean?>).element = value
                value ?: false
            }
            else -> {
                val scope = p1 as NestedPrefetchScope
                val strategy: LazyListPrefetchStrategy = (target as ListState).prefetchStrategy
                val snapshot = Snapshots.current()
                val observer = snapshot?.readObserver()
                val previous = Snapshots.makeCurrent(snapshot)
                try {
                    strategy.a(scope, index)
                } finally {
                    Snapshots.restore(snapshot, previous, observer)
                }
                Unit
            }
        }
    }
}
