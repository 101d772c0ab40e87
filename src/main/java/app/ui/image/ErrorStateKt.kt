/*
 * Draws a box whose background is the resolved color, containing a column with a text, an element
 * from h_2.d and a P_2.b element. The text color and P_2.b colors come from fields f and r of the
 * value read from y_2.a. Only the modifier is tested against stored state. On a full run, the text
 * and color arguments are replaced by a resource string and t_2.b(t_2.d, 0.5f), except when bit 0
 * of changed is set and b0() is false. The resolved values, not the raw arguments, go to the
 * restart lambda.
 */
package app.ui.image

import A0.h_2
import A0.i_2
import A0.k
import L0.w_2
import O.L0_2
import O.o_2
import O.s0_2
import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.material3.P_2
import androidx.compose.material3.b0_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.j_2
import i0.t_2
import x4.p_2
import y0.L_2

fun ErrorState(changed: Int, color: Long, composer: Composer, modifier: Modifier, text: String) {
    var color = color
    val composerImpl: o_2 = composer.o(2100095376)
    val dirty: Int
    // Only the lowest slot (0xe) is resolved, here with H on modifier: it becomes 4 when H returns
    // true and 2 otherwise.
    if ((changed and 0xe) == 0) {
        dirty = changed or (if (composerImpl.H(modifier)) 4 else 2)
    } else {
        dirty = changed
    }
    val resolvedText: String
    // Text and color always count as changed; skip only when the modifier is unchanged.
    if (((((if ((changed and 0x70) == 0) dirty or 0x10 else dirty) or 0x180) and 0x2db) == 146) && composerImpl.r()) {
        composerImpl.v()
        resolvedText = text
    } else {
        composerImpl.q0()
        // ErrorStateLambda always sets bit 0. With b0() false, that keeps the passed text and
        // color. Every other case discards both arguments.
        if ((changed and 1) != 0 && !composerImpl.b0()) {
            composerImpl.v()
            resolvedText = text
        } else {
            resolvedText = com.twitter.sdk.android.tweetui.b_2.L(2132017342, composerImpl)
            color = t_2.b(t_2.d, 0.5f)
        }
        composerImpl.T()
        // The background takes color after resolution, so the caller's color is not drawn whenever
        // the replacement branch ran.
        val boxModifier = androidx.compose.foundation.a_2.c(color, modifier)
        val center: b0.b_2 = androidx.compose.ui.b_2.e
        composerImpl.e(733328855)
        val boxPolicy: androidx.compose.foundation.layout.o_2 = m_2.f(center, false, composerImpl, 6)
        composerImpl.e(-1323940314)
        val boxKeyHash = composerImpl.P_3
        val boxLocals: PersistentCompositionLocalMap = composerImpl.P()
        val factory: k = i_2.b
        val boxContent: W.b_2 = L_2.i(boxModifier)
        val applier = composerImpl.a
        // If the applier is not an Applier, O.d_2.C() runs and a NullPointerException is thrown
        // before any node starts.
        if (applier !is Applier<*>) {
            O.d_2.C()
            throw NullPointerException()
        }
        composerImpl.q()
        if (composerImpl.O_3) {
            composerImpl.t(factory)
        } else {
            composerImpl.z()
        }
        val setMeasurePolicy: h_2 = i_2.e
        O.d_2.N(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocalMap: h_2 = i_2.d
        O.d_2.N(composerImpl, boxLocals, setLocalMap)
        val setCompositeKeyHash: h_2 = i_2.f
        if (composerImpl.O_3 || composerImpl.f() != boxKeyHash) {
            com.yubico.yubikit.core.a_2.p(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
        }
        boxContent.g(s0_2(composerImpl), composerImpl, 0)
        composerImpl.e(2058660585)
        val centerHorizontally: androidx.compose.ui.c_2 = androidx.compose.ui.b_2.n
        composerImpl.e(-483455358)
        val modifierCompanion = j_2.a
        // The column repeats the box's node sequence with the same factory and setters, centered
        // horizontally through b_2.n and flags 48.
        val columnPolicy: androidx.compose.foundation.layout.t_2 = r_2.a(g_2.c, centerHorizontally, composerImpl, 48)
        composerImpl.e(-1323940314)
        val columnKeyHash = composerImpl.P_3
        val columnLocals: PersistentCompositionLocalMap = composerImpl.P()
        val columnContent: W.b_2 = L_2.i(modifierCompanion)
        if (applier !is Applier<*>) {
            O.d_2.C()
            throw NullPointerException()
        }
        composerImpl.q()
        if (composerImpl.O_3) {
            composerImpl.t(factory)
        } else {
            composerImpl.z()
        }
        O.d_2.N(composerImpl, columnPolicy, setMeasurePolicy)
        O.d_2.N(composerImpl, columnLocals, setLocalMap)
        if (composerImpl.O_3 || composerImpl.f() != columnKeyHash) {
            com.yubico.yubikit.core.a_2.p(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
        }
        columnContent.g(s0_2(composerImpl), composerImpl, 0)
        composerImpl.e(2058660585)
        val textModifier: Modifier = J_2.k(modifierCompanion, 295f)
        val fontSize = p_2.v(14)
        val fontFamily: L0.p_2 = Ma.g_2.e(N7.a_2.b(2131296261))
        val fontWeight = w_2(500)
        val colorSchemeLocal: L0_2 = y_2.a
        // The text color is field f of the y_2.a value, not the color parameter, which reaches
        // only the background.
        val primary = (composerImpl.w(colorSchemeLocal) as androidx.compose.material3.w_2).f
        b0_2.b(
            resolvedText, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            androidx.compose.ui.text.J_2(primary, fontSize, fontWeight, fontFamily, 0L, 3, 0L, 0, 16744408),
            composerImpl, 48, 0, 65532
        )
        androidx.compose.foundation.layout.h_2.d(composerImpl, J_2.d(modifierCompanion, 6f))
        // P_2.b gets a modifier built from J_2.k with 120f, then J_2.d with 2f, plus fields f and
        // r of the same local.
        P_2.b(
            J_2.d(J_2.k(modifierCompanion, 120f), 2f),
            (composerImpl.w(colorSchemeLocal) as androidx.compose.material3.w_2).f,
            (composerImpl.w(colorSchemeLocal) as androidx.compose.material3.w_2).r,
            1,
            composerImpl,
            6
        )
        composerImpl.S(false)
        composerImpl.S(true)
        composerImpl.S(false)
        composerImpl.S(false)
        composerImpl.S(false)
        composerImpl.S(true)
        composerImpl.S(false)
        composerImpl.S(false)
    }
    val restartScope: androidx.compose.runtime.e? = composerImpl.W()
    if (restartScope != null) {
        // A restart sets bit 0, so when b0() is false it reuses the stored resolvedText and color
        // instead of reading the resource again.
        restartScope.d = ErrorStateLambda(modifier, resolvedText, color, changed)
    }
}
