/*
 * One-argument function chosen by mode: mode 0 returns an IndexedItem's index minus the stored
 * index, for example 7 − 3 = 4. Any other mode returns the tapped values at index for an Offset,
 * or false.
 */
package app.core

import collection.IndexedItem
import kotlin.jvm.internal.Lambda
import semantics.Offset
import semantics.tryGetFirstTappedValues

class FilterFunction(val index: Int, val mode: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> (p1 as IndexedItem).index - index
            1 -> tryGetFirstTappedValues(p1 as Offset, index) ?: false
            else -> tryGetFirstTappedValues(p1 as Offset, index) ?: false
        }
    }
}
