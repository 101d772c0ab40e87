/*
 * Builds a card from a box, a remembered handler made from onClick, an image loaded from imageUrl,
 * and a row holding the caption text and a resource painter. First, the parameter slots of changed
 * are merged into a dirty value. When that value masked with 0x2db equals 146 and r() is true, v()
 * runs in place of the whole body. On either path, a non-null scope from W() gets an ActionLambda
 * of kind 0, so a later restart calls CoilImageCard again with the same three arguments.
 */
package app.ui.image

import A0.i_2
import L0.w_2
import O.L0_2
import O.k
import O.o_2
import O.s0_2
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.G_2
import androidx.compose.foundation.layout.H_2
import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.b0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.j_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import coil.ImageLoader
import image.async.E_2
import image.async.q_2
import image.async.v_2
import image.async.x_2
import x4.p_2
import y0.A_2
import y0.L_2

/**
 * changed holds three 3-bit slots: bits 1-3 for imageUrl (0xe), bits 4-6 for caption (0x70) and
 * bits 7-9 for onClick (0x380). ActionLambda sets bit 0 on restarts.
 */
fun CoilImageCard(
    imageUrl: String,
    caption: String,
    onClick: Function0<A7.p_2>,
    composer: Composer,
    changed: Int,
) {
    val composerImpl: o_2 = composer.o(-1904708567)
    var dirty: Int
    // A zero slot is resolved with H: it becomes 4 when H returns true and 2 otherwise. A nonzero
    // slot is kept as passed. Caption follows the same pattern with 32 or 16, and onClick with 256
    // or 128 from k.
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.H(imageUrl)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.H(caption)) 32 else 16)
    }
    val dirtyWithClick = if ((changed and 0x380) == 0) dirty or (if (composerImpl.k(onClick)) 256 else 128) else dirty
    // Mask 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and 146 is 2+16+128. For example, changed 0
    // with H false twice and k false gives 146, so v() runs if r() is true. If k is true instead,
    // the slot holds 256, bit 7 is clear, and the body runs.
    if ((dirtyWithClick and 0x2db) == 146 && composerImpl.r()) {
        composerImpl.v()
    } else {
        val modifierCompanion = j_2.a
        val cardModifier: Modifier = h_2.f(J_2.b(modifierCompanion, 0.41f), 1.1494253f)
        val cornerRadius = 10f
        val backgroundModifier: Modifier = androidx.compose.foundation.a_2.b(
            p_2.h(cardModifier, F.e.a(cornerRadius)),
            i0.J_2.d(4279703319L),
            i0.J_2.a
        )
        // Remembered click handler, recreated only when onClick changes.
        composerImpl.e(688928539)
        // This is 1 only when the onClick slot is exactly 256, meaning k(onClick) returned true or
        // the caller passed 256. In that case the ClickCallback is rebuilt even if f() already
        // holds a value.
        val clickChanged = if ((dirtyWithClick and 0x380) == 256) 1 else 0
        var remembered: Any? = composerImpl.f()
        // A value from f() that is k.a also forces a new ClickCallback(onClick, 24), which is then
        // handed to C.
        if (clickChanged != 0 || remembered === k.a) {
            remembered = app.callbacks.ClickCallback(onClick, 24)
            composerImpl.C(remembered)
        }
        // Unchecked cast: when no rebuild happens, whatever f() returned is used as the handler.
        val clickHandler = remembered as Function0<*>
        composerImpl.S(false)
        val clickableModifier: Modifier = androidx.compose.foundation.a_2.f(backgroundModifier, false, null, clickHandler, 7)
        composerImpl.e(733328855)
        val boxPolicy: androidx.compose.foundation.layout.o_2 = m_2.f(androidx.compose.ui.b_2.a, false, composerImpl, 0)
        composerImpl.e(-1323940314)
        val boxKeyHash = composerImpl.P_3
        val boxLocals: PersistentCompositionLocalMap = composerImpl.P()
        val factory: A0.k = i_2.b
        val boxContent: W.b_2 = L_2.i(clickableModifier)
        val applier = composerImpl.a
        // If the composer's applier is not an Applier, O.d_2.C() runs and a NullPointerException
        // is thrown, so nothing below it runs.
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
        val setMeasurePolicy: A0.h_2 = i_2.e
        O.d_2.N(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocalMap: A0.h_2 = i_2.d
        O.d_2.N(composerImpl, boxLocals, setLocalMap)
        val setCompositeKeyHash: A0.h_2 = i_2.f
        // The key hash is passed on only when O_3 is true or f() differs from boxKeyHash. It
        // appears twice in the call.
        if (composerImpl.O_3 || composerImpl.f() != boxKeyHash) {
            com.yubico.yubikit.core.a_2.p(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
        }
        boxContent.g(s0_2(composerImpl), composerImpl, 0)
        composerImpl.e(2058660585)
        val boxScope = androidx.compose.foundation.layout.p_2.a
        val fillMaxSize: FillElement = J_2.c
        val contentScale: A_2 = y0.i_2.a
        val localContext: L0_2 = AndroidCompositionLocals_androidKt.b
        // The builder is created from the Context read from the local. imageUrl goes into c, a
        // coil transition into n, and ENABLED into u, and then a() produces the request.
        val requestBuilder = G2.h_2(composerImpl.w(localContext) as Context)
        requestBuilder.c = imageUrl
        requestBuilder.n = coil.transition.a_2()
        requestBuilder.u = G2.b_2.ENABLED
        val request: G2.i_2 = requestBuilder.a()
        val loadingSlot: W.b_2 = CoilImageCardSingletons.loadingSlot
        val successSlot: W.b_2 = CoilImageCardSingletons.successSlot
        val errorSlot: W.b_2 = CoilImageCardSingletons.errorSlot
        val defaultTransform: w2.b_2 = w2.b_2.c
        composerImpl.e(1047090393)
        val center: b0.b_2 = androidx.compose.ui.b_2.e
        val imageLoader: ImageLoader = w2.p_2.i(x_2.a, composerImpl)
        composerImpl.e(428575962)
        val modelEqualityDelegate: v_2 = w2.p_2.b
        // The model bundles the built request with delegate w2.p_2.b and the loader from w2.p_2.i.
        // w2.p_2.f then receives it together with caption, J_2.c, center and contentScale.
        val imageModel = q_2(request, modelEqualityDelegate, imageLoader)
        val imageDefaults: H2.e = E_2.b
        val slotContent = eventhub.ui.SubcomposeStateContentLambda(loadingSlot, successSlot, errorSlot)
        // Each "and 0x70" drops the constant ORed just before it, so the flags reduce to the
        // caption slot of dirtyWithClick plus 0x180180. For example, caption slot 16 gives
        // 0x180190.
        w2.p_2.f(
            imageModel, caption, fillMaxSize, defaultTransform, null, center, contentScale, 1.0f, null, 1, true,
            W.b_2(-1302781228, slotContent, true), composerImpl,
            ((dirtyWithClick and 0x70 or 0x36d88) and 0x70 or 0xdb0e08) and 0x70 or 0x180180, 0
        )
        composerImpl.S(false)
        composerImpl.S(false)
        // The row modifier starts from boxScope.h and reuses cornerRadius (10f) as its first size
        // next to 12f.
        val rowModifier: Modifier = h_2.o(boxScope.h(modifierCompanion), cornerRadius, 12f)
        val centerVertically: androidx.compose.ui.d_2 = androidx.compose.ui.b_2.l
        composerImpl.e(693286680)
        // The row repeats the box's node sequence: the same applier guard, the same factory, and
        // the same three setters, applied here to rowPolicy, rowLocals and rowKeyHash.
        val rowPolicy: H_2 = G_2.b(g_2.a, centerVertically, composerImpl, 48)
        composerImpl.e(-1323940314)
        val rowKeyHash = composerImpl.P_3
        val rowLocals: PersistentCompositionLocalMap = composerImpl.P()
        val rowContent: W.b_2 = L_2.i(rowModifier)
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
        O.d_2.N(composerImpl, rowPolicy, setMeasurePolicy)
        O.d_2.N(composerImpl, rowLocals, setLocalMap)
        if (composerImpl.O_3 || composerImpl.f() != rowKeyHash) {
            com.yubico.yubikit.core.a_2.p(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        rowContent.g(s0_2(composerImpl), composerImpl, 0)
        composerImpl.e(2058660585)
        val textModifier: Modifier = RowScope.a(modifierCompanion)
        val fontSize = p_2.v(14)
        val lineHeight = p_2.v(16)
        val fontFamily: L0.p_2 = Ma.g_2.e(N7.a_2.b(2131296259))
        val fontWeight = w_2(800)
        val white = i0.J_2.d(4294967295L)
        // Shifting dirtyWithClick right by 3 and masking with 0xe moves the caption slot into the
        // first slot, matching caption as the first argument. For example, caption bits 32 become
        // 4.
        b0_2.b(
            caption, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 0, 0, null,
            androidx.compose.ui.text.J_2(white, fontSize, fontWeight, fontFamily, 0L, 0, lineHeight, D3.e.c, 14548952),
            composerImpl, dirtyWithClick shr 3 and 0xe, 48, 63484
        )
        h_2.d(composerImpl, J_2.k(modifierCompanion, 5f))
        val iconModifier: Modifier = J_2.h(modifierCompanion, 24f)
        val iconPainter: androidx.compose.ui.res.ResourcePainter = com.twitter.sdk.android.core.models.g_2.E(2131230956, composerImpl, 0)
        val formatArgs = arrayOf<Any>(caption)
        composerImpl.w(AndroidCompositionLocals_androidKt.a)
        // The description comes from getString, with caption as its only format argument.
        N7.a_2.c(
            iconPainter,
            (composerImpl.w(localContext) as Context).resources.getString(2132017322, *formatArgs),
            iconModifier,
            null,
            null,
            0.0f,
            null,
            composerImpl,
            392,
            120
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
    // The restart stores the original changed value, not the merged dirty value, together with the
    // three arguments and kind 0.
    val restartScope: androidx.compose.runtime.e? = composerImpl.W()
    if (restartScope != null) {
        restartScope.d = ActionLambda(imageUrl, caption, onClick, changed, 0)
    }
}
