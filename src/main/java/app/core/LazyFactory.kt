/*
 * Zero-argument factory that builds a GridState in mode 0 and a ListState otherwise, from the two
 * stored integers.
 */
package app.core

import kotlin.jvm.internal.Lambda
import lazylist.ListState

class LazyFactory(val first: Int, val second: Int, val mode: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> GridState(first, second)
            else -> ListState(first, second)
        }
    }
}
