/*
 * Provides three shared instances of arity 4. Each invoke casts the third argument to Composer and
 * the fourth to a Number of change flags. Kinds 0 and 2 run identical code: a box built on J_2.c
 * with a 30f P_2.a element centered in it, colored from fields f and r of the y_2.a value. Kind 1
 * calls w2.p_2.g with the scope and then emits a J_2.c box with a gradient brush. Any kind other
 * than 0 or 1 takes the third branch.
 */
package app.ui.image

import A0.h_2
import A0.k
import A7.p_2
import O.L0_2
import O.s0_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.material3.P_2
import androidx.compose.material3.w_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.ui.Modifier
import coil.compose.SubcomposeAsyncImageScope
import i0.D_2
import i0.t_2
import kotlin.jvm.internal.Lambda
import y0.L_2

/** Loading, success and error slots of a SubcomposeAsyncImage, selected by [kind]. */
class ImageSlotLambda(
    arity: Int,
    val kind: Int,
) : Lambda<p_2>(arity), Function4<Any?, Any?, Any?, Any?, p_2> {
    /**
     * A third argument that is not a Composer, or a fourth that is not a Number, fails its cast
     * with a ClassCastException before anything is emitted.
     */
    override fun invoke(scopeArg: Any?, stateArg: Any?, composerArg: Any?, changedArg: Any?): p_2 =
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Mask 0x281 keeps bits 0, 7 and 9. Changed 128 or 130 yields 128 and lets v() run
                // if r() is true, while 129 yields 129 and the box is built.
                if ((changed and 0x281) == 128 && composer.r()) {
                    composer.v()
                } else {
                    val modifierCompanion = androidx.compose.ui.j_2.a
                    val fillMaxSize: FillElement = J_2.c
                    val center: b0.b_2 = androidx.compose.ui.b_2.e
                    composer.e(733328855)
                    val measurePolicy: o_2 = m_2.f(center, false, composer, 6)
                    composer.e(-1323940314)
                    val compositeKeyHash = composer.D()
                    val localMap: PersistentCompositionLocalMap = composer.y()
                    val factory: k = A0.i_2.b
                    val boxContent: W.b_2 = L_2.i(fillMaxSize)
                    // A non-Applier from s() leads to O.d_2.C() and a thrown NullPointerException.
                    if (composer.s() !is Applier<*>) {
                        O.d_2.C()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.l()) {
                        composer.t(factory)
                    } else {
                        composer.z()
                    }
                    O.d_2.N(composer, measurePolicy, A0.i_2.e)
                    O.d_2.N(composer, localMap, A0.i_2.d)
                    val setCompositeKeyHash: h_2 = A0.i_2.f
                    if (composer.l() || composer.f() != compositeKeyHash) {
                        Y0.c_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    boxContent.g(s0_2(composer), composer, 0)
                    composer.e(2058660585)
                    val indicatorModifier: Modifier = J_2.h(modifierCompanion, 30f)
                    val colorSchemeLocal: L0_2 = y_2.a
                    P_2.a(
                        indicatorModifier,
                        (composer.w(colorSchemeLocal) as w_2).f,
                        1f,
                        (composer.w(colorSchemeLocal) as w_2).r,
                        0,
                        composer,
                        390,
                        16
                    )
                    composer.F()
                    composer.G()
                    composer.F()
                    composer.F()
                }
                p_2.a
            }

            1 -> {
                val scope = scopeArg as SubcomposeAsyncImageScope
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                // Only the scope slot is resolved here: it becomes 4 when H(scope) is true and 2
                // otherwise.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (composer.H(scope)) 4 else 2)
                }
                // Mask 0x28b keeps bits 0, 1, 3, 7 and 9, and 130 is 2+128. For example, changed
                // 128 with H false becomes 130 and skips if r() is true, while H true gives 132,
                // which masks to 128, and draws.
                if ((changed and 0x28b) == 130 && composer.r()) {
                    composer.v()
                } else {
                    // Only the scope slot of changed is forwarded, so flags 130 pass 2.
                    w2.p_2.g(scope, null, null, null, null, null, 0.0f, null, composer, changed and 0xe)
                    // Vertical gradient from transparent to a dark shade over the image.
                    val transparent = i0.J_2.c(0)
                    val shade = i0.J_2.d(3003121664L)
                    val gradientColors = listOf(t_2(transparent), t_2(shade))
                    val fillMaxSize: FillElement = J_2.c
                    val start = G4.p_2.b(0.0f, 0.0f)
                    val end = G4.p_2.b(0.0f, Float.POSITIVE_INFINITY)
                    // The gradient box is emitted after w2.p_2.g within the same call, with flags
                    // 6.
                    m_2.a(
                        androidx.compose.foundation.a_2.a(fillMaxSize, D_2(gradientColors, start, end, 0)),
                        composer,
                        6
                    )
                }
                p_2.a
            }

            else -> {
                // This is the same code as kind 0 step for step. Keep any change to one matched in
                // the other if both should stay alike.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x281) == 128 && composer.r()) {
                    composer.v()
                } else {
                    val modifierCompanion = androidx.compose.ui.j_2.a
                    val fillMaxSize: FillElement = J_2.c
                    val center: b0.b_2 = androidx.compose.ui.b_2.e
                    composer.e(733328855)
                    val measurePolicy: o_2 = m_2.f(center, false, composer, 6)
                    composer.e(-1323940314)
                    val compositeKeyHash = composer.D()
                    val localMap: PersistentCompositionLocalMap = composer.y()
                    val factory: k = A0.i_2.b
                    val boxContent: W.b_2 = L_2.i(fillMaxSize)
                    if (composer.s() !is Applier<*>) {
                        O.d_2.C()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.l()) {
                        composer.t(factory)
                    } else {
                        composer.z()
                    }
                    O.d_2.N(composer, measurePolicy, A0.i_2.e)
                    O.d_2.N(composer, localMap, A0.i_2.d)
                    val setCompositeKeyHash: h_2 = A0.i_2.f
                    if (composer.l() || composer.f() != compositeKeyHash) {
                        Y0.c_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    boxContent.g(s0_2(composer), composer, 0)
                    composer.e(2058660585)
                    val indicatorModifier: Modifier = J_2.h(modifierCompanion, 30f)
                    val colorSchemeLocal: L0_2 = y_2.a
                    P_2.a(
                        indicatorModifier,
                        (composer.w(colorSchemeLocal) as w_2).f,
                        1f,
                        (composer.w(colorSchemeLocal) as w_2).r,
                        0,
                        composer,
                        390,
                        16
                    )
                    composer.F()
                    composer.G()
                    composer.F()
                    composer.F()
                }
                p_2.a
            }
        }

    /**
     * The three instances are built once and shared; each has arity 4 and a fixed kind of 0, 1 or
     * 2.
     */
    companion object {
        @JvmField
        val LOADING_SLOT = ImageSlotLambda(4, 0)

        @JvmField
        val SUCCESS_SLOT = ImageSlotLambda(4, 1)

        @JvmField
        val ERROR_SLOT = ImageSlotLambda(4, 2)
    }
}
