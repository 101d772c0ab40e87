/*
 * Adapts four-argument lambdas. Arities 0 and 1 unwrap lazy grid and lazy list item content
 * lambdas into three-argument composables with a recomputed changed value; any other arity
 * resolves a font request into an Android Typeface. The item index in p2 is cast but never used.
 * The typeface branch keeps a chain in function.j: each loaded result that is not L0.H_2 becomes
 * its new head, while L0.H_2 results are returned directly.
 */
package app.core

import android.graphics.Typeface
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.TypefaceResult

class DispatchingFunction4(
    @JvmField val function: Any?,
    @JvmField val arity: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (arity) {
            0 -> {
                val p1 = p1 as LazyGridItemScope
                p2 as Number
                val p3 = p3 as Composer
                var changed2 = (p4 as Number).toInt()
                // When bits 2 and 4 of the changed value are both clear, the scope state is filled
                // in: 4 if the composer reports p1 changed, else 2. For example, p4 = 0 with an
                // unchanged scope gives 2.
                if (changed2 and 6 == 0)
                    changed2 = changed2 or (if (p3.changed(p1)) 4 else 2)
                // Skipping also needs 0x80. p4 = 0x80 with an unchanged scope gives 0x82 and skips
                // when the composer is skipping, while 2 gives 2 and 0x83 = 2 and composes. Only
                // the bits in 0xe are passed on, so 0x82 becomes 2.
                if (changed2 and 0x83 == 0x82 && p3.skipping)
                    p3.skipToGroupEnd()
                else
                    (function as (LazyGridItemScope, Composer, Int) -> Unit).invoke(
                        p1,
                        p3,
                        changed2 and 0xe
                    )
                Unit
            }
            1 -> {
                val p1 = p1 as LazyItemScope
                p2 as Number
                val p3 = p3 as Composer
                var changed2 = (p4 as Number).toInt()
                // Same changed-value handling as branch 0, applied to a lazy list item scope.
                if (changed2 and 6 == 0)
                    changed2 = changed2 or (if (p3.changed(p1)) 4 else 2)
                if (changed2 and 0x83 == 0x82 && p3.skipping)
                    p3.skipToGroupEnd()
                else
                    (function as (LazyItemScope, Composer, Int) -> Unit).invoke(
                        p1,
                        p3,
                        changed2 and 0xe
                    )
                Unit
            }
            else -> {
                val p1 = p1 as L0.m_2?
                val fontWeight = p2 as L0.w_2
                val style = (p3 as L0.t_2).a
                val synthesis = (p4 as L0.u_2).a
                val function = function as O0.c_2
                val loadTypefaceFromFontFamilyOrThrow: TypefaceResult =
                    function.e_2.a(
                        p1,
                        fontWeight,
                        style,
                        synthesis
                    )

                // A result that is not L0.H_2 is wrapped in B.W_2 with the previous head and
                // stored as the new head. Its d field is then returned as the Typeface.
                if (loadTypefaceFromFontFamilyOrThrow !is L0.H_2) {
                    val newHead =
                        B.W_2(
                            loadTypefaceFromFontFamilyOrThrow,
                            function.j
                        )
                    function.j = newHead
                    newHead.d as Typeface
                } else {
                    loadTypefaceFromFontFamilyOrThrow.a as Typeface
                }
            }
        }
    }
}
