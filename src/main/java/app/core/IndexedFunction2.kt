/*
 * Adapts two-argument composable calls that carry one captured Int. Arities 0, 1 and the else
 * branch treat it as a position in lazy layout content: the interval holding it is looked up, and
 * the item lambda gets the position relative to that interval's start. Arities 2 to 9 instead pass
 * O.d_2.R(index or 1) to a composable for the captured receiver. p2 is read only for the skip
 * check in the lazy branches, and every call returns Unit.
 */
package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import screens.PaddedContentKt

class IndexedFunction2(
    @JvmField val function: Any?,
    @JvmField val index: Int,
    @JvmField val arity: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        when (arity) {
            0 -> {
                val p1 = p1 as Composer
                p2 as Number
                if (p2.toInt() and 3 == 2 && p1.skipping)
                    p1.skipToGroupEnd()
                else {
                    val function = function as A.p_2
                    // The position within the interval is index minus the interval's start: index
                    // 13 in an interval starting at 10 is passed as 3, along with the fixed
                    // A.t_2.a and 6.
                    val n = function.b.c.n(index)
                    val interval = n.a
                    (n.c as A.h_2).d.invoke(
                        A.t_2.a,
                        index - interval,
                        p1,
                        6
                    )
                }
            }
            1 -> {
                val p1 = p1 as Composer
                p2 as Number
                if (p2.toInt() and 3 == 2 && p1.skipping)
                    p1.skipToGroupEnd()
                else {
                    // Same lookup as branch 0, but the intervals come from function.b.u(), and the
                    // lambda gets C.I_2.a and 0.
                    val function = function as C.A_2
                    val intervals = function.b.u()
                    val entry = intervals.n(index)
                    val interval = entry.a
                    (entry.c as C.s_2).b.invoke(
                        C.I_2.a,
                        index - interval,
                        p1,
                        0
                    )
                }
            }
            2 -> {
                val p1 = p1 as Composer
                p2 as Number
                // index or 1 forces the lowest bit on, so index 6 becomes 7 and index 7 stays 7
                // before O.d_2.R is applied. Branches 3 to 9 use the same value.
                G.Z_2.e(
                    function as androidx.compose.foundation.text.selection.H_2,
                    p1,
                    O.d_2.R(index or 1)
                )
            }
            3 -> {
                val p1 = p1 as Composer
                p2 as Number
                com.twitter.sdk.android.core.e.c(
                    function as Q1.o_2,
                    p1,
                    O.d_2.R(index or 1)
                )
            }
            4 -> {
                val p1 = p1 as Composer
                p2 as Number
                function as V0.t_2
                function.a(O.d_2.R(index or 1), p1)
            }
            5 -> {
                val p1 = p1 as Composer
                p2 as Number
                function as V0.z_2
                function.a(O.d_2.R(index or 1), p1)
            }
            6 -> {
                val p1 = p1 as Composer
                p2 as Number
                PaddedContentKt.PaddedContent(
                    function as PaddingValues,
                    p1,
                    O.d_2.R(index or 1)
                )
            }
            7 -> {
                val p1 = p1 as Composer
                p2 as Number
                androidx.compose.foundation.layout.m_2.a(
                    function as Modifier,
                    p1,
                    O.d_2.R(index or 1)
                )
            }
            8 -> {
                val p1 = p1 as Composer
                p2 as Number
                function as ComposeView
                function.a(O.d_2.R(index or 1), p1)
            }
            9 -> {
                val p1 = p1 as Composer
                p2 as Number
                function as u.C_2
                function.a(O.d_2.R(index or 1), p1)
            }
            else -> {
                val p1 = p1 as Composer
                p2 as Number
                if (p2.toInt() and 3 == 2 && p1.skipping)
                    p1.skipToGroupEnd()
                else {
                    // Unlike branches 0 and 1, the first lambda argument comes from the receiver's
                    // c field rather than a fixed object.
                    val groupState = function as z.g_2
                    val entry = groupState.b.b.n(index)
                    (entry.c as z.e)
                        .c.invoke(
                            groupState.c, index -
                                    entry.a,
                            p1,
                            0
                        )
                }
            }
        }
        return Unit
    }
}
