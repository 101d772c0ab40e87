/*
 * Runs one lazy layout item with its key. For every arity, p1 must be a Composer, p2 is cast and
 * ignored, and the receiver's h is called with index, key, the composer and O.d_2.R(flags or 1).
 * The arity only chooses whether the provider is cast to A.p_2, C.A_2 or z.g_2, so it must match
 * the provider's runtime type or the cast throws.
 */
package app.core

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer

class KeyedFunction2(
    @JvmField val function: LazyLayoutItemProvider,
    @JvmField val index: Int,
    @JvmField val key: Any?,
    @JvmField val flags: Int,
    @JvmField val arity: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        val p1 = p1 as Composer
        p2 as Number
        when (arity) {
            0 -> {
                val changed = O.d_2.R(flags or 1)
                val function = function as A.p_2
                function.h(index, key, p1, changed)
                return Unit
            }
            1 -> {
                val changed = O.d_2.R(flags or 1)
                val function = function as C.A_2
                function.h(index, key, p1, changed)
                return Unit
            }
            else -> {
                val changed = O.d_2.R(flags or 1)
                val function = function as z.g_2
                function.h(index, key, p1, changed)
                return Unit
            }
        }
    }
}
