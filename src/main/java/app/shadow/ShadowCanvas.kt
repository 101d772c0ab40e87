/*
 * Emits a layout node through the composer's low-level node calls, then draws a soft shadow inside
 * it. Two paints are remembered in their own replace groups, so they are created only on first
 * composition and reused afterwards. The framework paint is given a transparent fill and a
 * half-alpha shadow layer before being handed to DrawModifierBox. When nothing changed and the
 * composer can skip, the whole body is skipped, and a restart scope is registered either way.
 */
package app.shadow

import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import androidx.compose.ui.graphics.Paint
import O.k as ComposeEmpty
import O.d_2 as ComposeUpdater
import A0.i_2 as ComposeNodeFields
import app.draw.PaintDrawer
import app.graphics.BackgroundStyle
import app.graphics.ColorTheme
import app.jobs.ComposeModifierHelper
import app.ui.RecomposeLambda
import app.util.AppHelper

object ShadowCanvas {
    @JvmStatic
    fun drawShadowFill(changed: Int, composer: Composer) {
        val frameworkPaint: android.graphics.Paint
        val shadowPaint: Paint
        // This restart group must be closed by endRestartGroup at the end, on both branches.
        val composerImpl = composer.o(823606966)
        if (changed != 0 || !composerImpl.skipping) {
            val fillMaxSize = J_2.c
            val alignment = b_2.m
            val measurePolicy = r_2.a(g_2.c, alignment, composerImpl, 0)
            val hash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentLocalMap()
            val materialized = ComposeModifierHelper.materialize(composerImpl, fillMaxSize)
            val factory = ComposeNodeFields.nodeFactory
            // Without an Applier, invalidApplier is called and a NullPointerException is thrown
            // before any node is started.
            if (composerImpl.applier !is Applier<*>) {
                ComposeUpdater.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startNode()
            // On first insertion a new node is created from the factory; on recomposition the
            // existing node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposeUpdater.set(composerImpl, measurePolicy, ComposeNodeFields.setMeasurePolicy)
            ComposeUpdater.set(composerImpl, localMap, ComposeNodeFields.setLocalMap)
            val setKeyHash = ComposeNodeFields.setCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs from
            // the current hash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                com.yubico.yubikit.core.a_2.p(hash, composerImpl, hash, setKeyHash)
            }
            ComposeUpdater.set(composerImpl, materialized, ComposeNodeFields.setModifier)
            composerImpl.startReplaceGroup(-1680124032)
            val value = composerImpl.rememberedValue()
            // the empty sentinel marks a slot that has not been remembered yet
            val empty = ComposeEmpty.empty
            if (value == empty) {
                // The paint is created with style 1 and stroke width 50, then remembered so later
                // passes reuse the same object.
                val paint = BackgroundStyle.createPaint()
                paint.setStyle(1)
                paint.setStrokeWidth(50.0f)
                composerImpl.updateRememberedValue(paint)
                shadowPaint = paint as Paint
            } else {
                shadowPaint = value as Paint
            }
            composerImpl.endGroup(false)
            composerImpl.startReplaceGroup(-1680118612)
            val value2 = composerImpl.rememberedValue()
            if (value2 == empty) {
                // It is derived once from shadowPaint and remembered separately, so the color and
                // shadow calls below mutate the same object on every pass.
                frameworkPaint = shadowPaint.f()
                composerImpl.updateRememberedValue(frameworkPaint)
            } else {
                frameworkPaint = value2 as android.graphics.Paint
            }
            composerImpl.endGroup(false)
            val color = ColorTheme.baseColor
            // With fill alpha 0, only the shadow layer shows: blur radius 100, no offset, base
            // color at alpha 0.5.
            frameworkPaint.setColor(BackgroundStyle.toArgb(ColorTheme.withAlpha(color, 0.0f)))
            frameworkPaint.setShadowLayer(100.0f, 0.0f, 0.0f, BackgroundStyle.toArgb(ColorTheme.withAlpha(color, 0.5f)))
            AppHelper.DrawModifierBox(J_2.d(J_2.b(Modifier, 1.0f), com.twitter.sdk.android.tweetcomposer.UiUtils.sdp(250)), PaintDrawer(shadowPaint, 6))
            // Closes the node group opened by startNode.
            composerImpl.endGroup(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        // A scope is returned only when the group can restart; it then receives a RecomposeLambda
        // built from changed and 2.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.d = RecomposeLambda(changed, 2)
        }
    }
}
