/*
 * Draws a loading overlay: a box filled with a half-alpha colour centres a column holding the
 * fixed "Carregando…" label, a spacer and a progress indicator. showLoading opens a restart group
 * with composer.o, then either skips the body or emits the box and column nodes in the same order
 * as ErrorDialogLambda. Finally it stores an ErrorStateLambda on the returned scope so the call
 * can be replayed. The no-argument forms pass changed 0, colour 0 and the companion Modifier.
 */
package ui.dialog

import A0.h_2
import A0.i_2
import A0.k
import K.K_2
import L0.p_2
import L0.w_2
import O.o_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.material3.b0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.j_2
import androidx.compose.ui.layout.MeasurePolicy
import i0.t_2
import app.ui.image.ErrorStateLambda

object LoadingView {
    /** The overlay as a plain composable call (it draws its own colour and label). */
    @JvmStatic
    fun showLoading() = showLoading(0, 0L, androidx.compose.runtime.currentComposer, Modifier, "Carregando\u2026")

    /** The same overlay, called as LoadingView(). */
    operator fun invoke() = showLoading()

    /**
     * What is drawn uses none of color, modifier or text: the colour is recomputed and the label
     * is a literal. Those arguments reach the restart lambda only when the body is skipped.
     */
    @JvmStatic
    fun showLoading(changed: Int, color: Long, composer: Composer, modifier: Modifier, text: String) {
        var backgroundColor = color
        val restartComposer: o_2 = composer.o(-2032898505)
        // The mask 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and 0x1b6 always sets bits 1, 4 and 7
        // among them. With changed = 0, dirty is 438, and 438 and 0x2db is 146. So the body is
        // skipped only if changed sets none of bits 0, 3, 6 or 9 and restartComposer.r() is true.
        val dirty = changed or 0x1b6
        val resultModifier: Modifier
        val resultText: String
        if ((dirty and 0x2db) == 146 && restartComposer.r()) {
            restartComposer.v()
            resultModifier = modifier
            resultText = text
        } else {
            val baseColor = t_2.d
            // The background and the indicator's second colour are baseColor at alpha 0.5f, while
            // the label and indicator draw with baseColor itself.
            backgroundColor = t_2.b(baseColor, 0.5f)
            val fill: FillElement = J_2.c
            val background = androidx.compose.foundation.a_2.c(backgroundColor, fill)

            // Full-size box centering its content
            val boxPolicy: MeasurePolicy = m_2.e(androidx.compose.ui.b_2.e, false)
            val boxHash = restartComposer.P_3
            val boxLocals: PersistentCompositionLocalMap = restartComposer.P()
            val boxContent: Modifier = b0.d_2.d(restartComposer, background)
            val createNode: k = i_2.b
            val applier = restartComposer.a
            // applier is read once and reused for the column's check.
            if (applier !is Applier<*>) {
                O.d_2.C()
            }
            restartComposer.q()
            if (restartComposer.O_3) {
                restartComposer.t(createNode)
            } else {
                restartComposer.z()
            }
            val setMeasurePolicy: h_2 = i_2.e
            O.d_2.N(restartComposer, boxPolicy, setMeasurePolicy)
            val setLocals: h_2 = i_2.d
            O.d_2.N(restartComposer, boxLocals, setLocals)
            val setCompositeHash: h_2 = i_2.f
            // The hash is written only when O_3 is true or f() differs from the captured hash, the
            // same as for the column below.
            if (restartComposer.O_3 || restartComposer.f() != boxHash) {
                com.yubico.yubikit.core.a_2.p(boxHash, restartComposer, boxHash, setCompositeHash)
            }
            val setModifier: h_2 = i_2.c
            O.d_2.N(restartComposer, boxContent, setModifier)

            // Column with label and progress indicator
            val centerHorizontally: androidx.compose.ui.c_2 = androidx.compose.ui.b_2.n
            val companion = j_2.a
            val columnPolicy: androidx.compose.foundation.layout.t_2 = r_2.a(g_2.c, centerHorizontally, restartComposer, 48)
            val columnHash = restartComposer.P_3
            val columnLocals: PersistentCompositionLocalMap = restartComposer.P()
            val columnContent: Modifier = b0.d_2.d(restartComposer, companion)
            if (applier !is Applier<*>) {
                O.d_2.C()
            }
            restartComposer.q()
            if (restartComposer.O_3) {
                restartComposer.t(createNode)
            } else {
                restartComposer.z()
            }
            O.d_2.N(restartComposer, columnPolicy, setMeasurePolicy)
            O.d_2.N(restartComposer, columnLocals, setLocals)
            if (restartComposer.O_3 || restartComposer.f() != columnHash) {
                com.yubico.yubikit.core.a_2.p(columnHash, restartComposer, columnHash, setCompositeHash)
            }
            O.d_2.N(restartComposer, columnContent, setModifier)

            // "Carregando…" label
            val labelModifier: Modifier = J_2.k(companion, com.twitter.sdk.android.tweetcomposer.UiUtils.sdp(295))
            val labelSize = com.twitter.sdk.android.tweetcomposer.UiUtils.ssp(14)
            val labelFont: p_2 = Ma.g_2.e(N7.a_2.b(2131296261))
            val labelWeight = w_2(500)
            // dirty and 0xe hands bits 1 to 3 of dirty to the label; with changed = 0 that value
            // is 6.
            b0_2.b("Carregando\u2026", labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.J_2(baseColor, labelSize, labelWeight, labelFont, 0L, 3, 0L, 0, 16744408), restartComposer, dirty and 0xe, 0, 65532)

            // Spacer
            androidx.compose.foundation.layout.h_2.d(restartComposer, J_2.d(companion, com.twitter.sdk.android.tweetcomposer.UiUtils.sdp(6)))

            // Progress indicator
            K_2.a(J_2.d(J_2.k(companion, com.twitter.sdk.android.tweetcomposer.UiUtils.sdp(120)),
                    com.twitter.sdk.android.tweetcomposer.UiUtils.sdp(2)), baseColor, t_2.b(baseColor, 0.5f), 1, restartComposer, 432)
            // The first S(true) closes the column and the second closes the box.
            restartComposer.S(true)
            restartComposer.S(true)
            resultText = "Carregando\u2026"
            // After drawing, the restart lambda receives the fill element and the literal label
            // instead of the caller's modifier and text.
            resultModifier = fill
        }
        // Only a non-null scope gets the restart lambda, which is built with the original changed
        // value rather than dirty.
        val scope: androidx.compose.runtime.e? = restartComposer.W()
        if (scope != null) {
            scope.d = ErrorStateLambda(resultText, backgroundColor, resultModifier, changed)
        }
    }
}
