/*
 * Two shared function objects selected by kind. Kind 0 ignores its arguments and gives every grid
 * item a span of one cell. Kind 1 turns a GridState into a list of its position index and offset.
 */
package app.core

import androidx.compose.foundation.lazy.grid.GridItemSpan
import kotlin.jvm.internal.Lambda

class SpanSaverLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                return GridItemSpan(1)
            }
            else -> {
                val gridState = p2 as GridState
                return listOf(*arrayOf<Int?>(
                    gridState.position.index.intValue(),
                    gridState.position.offset.intValue()
                ))
            }
        }
    }

    companion object {
        val itemSpan = SpanSaverLambda(2, 0)
        val saver = SpanSaverLambda(2, 1)
    }
}
