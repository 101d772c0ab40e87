/*
 * Renders the takeover bottom sheet's content as a Compose lambda that receives a BoxScope, a
 * Composer and a changed mask, and emits layout nodes by hand through the Composer. It reads the
 * page list from state. The pager is emitted whenever the list is non-null. The progress
 * indicator, page arrows, close control and page reporting appear only when the list is non-empty;
 * otherwise a fallback close control is emitted. While composing, it writes back into the owning
 * TakeoverSheetFragment: it sets lastPageReached, assigns its behavior state and reports each
 * newly shown page to its takeoverViewModel, using lastPageRef to remember the last reported page
 * between invocations.
 */
package takeover

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.P_2
import androidx.compose.material3.b0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import colors.ColorFactory
import colors.ColorTools
import com.garrevio.solsato.model.TakeoverModel
import composable.ComposableLambdas
import composehash.KeyHashApplier
import O.k as ComposerValues
import O.d_2 as NodeUpdater
import composeutil.ScopeFactory
import composeutil.ScopeHolder
import font.FontWeight as TextWeight
import fontfamily.FontFamilies
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import lambdas.StateLambda
import logging.ErrorLogger
import materialize.Materializer
import modifiers.ModifierUtils
import node.NodeOperations
import pager.PageScrollLambda
import pager.PagerLayout
import pager.PagerStates
import pages.PageListLambda
import resources.ResourceComposables
import scale.ScaleModes
import shapes.CornerShape
import shapes.CornerSizeValue
import shapes.RoundedShapes
import androidx.compose.ui.text.style.TextAlign as TextAlignment

/**
 * Composable body invoked with the sheet's BoxScope, the Composer and the changed bitmask, the
 * three parameters that Lambda(3) declares. The state, the owning fragment and the IntRef are
 * captured at construction and read on every invocation.
 */
class TakeoverPageContent(
    state: MutableState<List<TakeoverModel>?>,
    val fragment: TakeoverSheetFragment,
    val lastPageRef: Ref.IntRef
) : Lambda<Unit>(3), (BoxScope, Composer, Int) -> Unit {
    /**
     * Stored as read-only State, but the body casts it back to MutableState when it builds
     * StateLambda and when it reads the list, so the constructor argument must really be a
     * MutableState.
     */
    val state: State<List<TakeoverModel>?> = state

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Skips the whole body when the masked changed bits equal 16 and the composer allows
        // skipping, which leaves the previously emitted tree in place. For example, changed = 0x10
        // gives 0x10 and 0x51 = 16, so it may skip; changed = 0x11 gives 17 and always recomposes.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val emptyModifier = androidx.compose.ui.j_2.a
            val fillMax = J_2.c
            // Sheet container with rounded top corners
            val paddedModifier = androidx.compose.foundation.layout.h_2.r(fillMax, 0.0f, 48f, 0.0f, 0.0f, 13)
            // The same radius goes to the first two corner arguments of RoundedShapes.rounded; the
            // other two receive 0.0f.
            val cornerRadius = 32f
            val clippedModifier = ModifierUtils.clipShape(
                paddedModifier,
                RoundedShapes.rounded(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
            )
            val sheetColor = ColorFactory.fromLong(4063375922L)
            val rectangle = ColorFactory.rectangleShape
            val sheetModifier = androidx.compose.foundation.a_2.b(clippedModifier, sheetColor, rectangle)
            val topStart = androidx.compose.ui.b_2.a
            val policy = m_2.e(topStart, false)
            // Key hash and local map are read before the node is started, then written into it
            // below. The same sequence repeats for every node in this method: check the applier,
            // start the node, create or reuse it, then set the policy, the locals, the key hash
            // and the modifier.
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = Materializer.materialize(composer, sheetModifier)
            val nodeConstructor = NodeOperations.nodeConstructor
            // Emitting needs an Applier; without one, invalidApplier is called and a
            // NullPointerException ends composition.
            if (composer.applier !is Applier<*>) {
                NodeUpdater.invalidApplier()
                throw NullPointerException()
            }
            // Every startReusableNode here must be matched by exactly one endNode. This outer node
            // is closed by the last endNode in the method, after both branches.
            composer.startReusableNode()
            // On first insertion a fresh node is made from nodeConstructor; on recomposition the
            // node already in this slot is reused and only updated.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOperations.setMeasurePolicy
            NodeUpdater.set(composer, policy, setMeasurePolicy)
            val setLocalMap = NodeOperations.setLocalMap
            NodeUpdater.set(composer, localMap, setLocalMap)
            val setKeyHash = NodeOperations.setKeyHash
            // The key hash is written only on insertion or when the remembered hash differs, so a
            // recomposition at an unchanged position does no redundant write.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashApplier.apply(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = NodeOperations.setModifier
            NodeUpdater.set(composer, materialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.p_2.a
            composer.I(-653454393)
            val pagesState = this.state
            // The page-count provider is cached in the slot table. It is rebuilt when the state
            // object itself changes, or on first composition when the slot still holds the empty
            // marker, and reused otherwise.
            val stateChanged = composer.changed(pagesState)
            var pageCountProvider = composer.rememberedValue()
            val empty = ComposerValues.empty
            if (stateChanged || pageCountProvider === empty) {
                pageCountProvider = StateLambda(pagesState as MutableState<List<TakeoverModel>?>, 14)
                composer.updateRememberedValue(pageCountProvider)
            }
            val pageCount = pageCountProvider as Function0<*>
            composer.B()
            // PagerStates.rememberState receives the cached provider rather than a fixed count.
            val pager = PagerStates.rememberState(pageCount, composer)
            val listState = pagesState as MutableState<List<TakeoverModel>?>
            val pages = listState.value
            composer.I(-653451476)
            val sheet = fragment
            // The pager is emitted whenever the list is non-null, even if it is empty.
            // PageListLambda gets the list and the fragment, and ComposableLambdas.remember keys
            // it with a fixed hash.
            if (pages != null) {
                PagerLayout.horizontal(
                    0.0f, 0, 0, 3072, pager,
                    ComposableLambdas.remember(1130765271, composer, PageListLambda(1, pages, sheet)),
                    null, null, null, null, composer, null, null, null, null, false, false
                )
            }
            composer.B()
            // The list is read again for the overlay; both null and empty take the fallback branch
            // at the end.
            val currentPages = listState.value
            val center = androidx.compose.ui.b_2.e
            if (currentPages != null && !currentPages.isEmpty()) {
                composer.I(1218921262)
                // Fraction of pages reached, counting the current page as seen. With 4 pages,
                // index 0 gives 1/4 = 0.25 and index 3 gives 4/4 = 1.0. The Int numerator is
                // converted to Float first, so the division is not truncated.
                val progress = (pager.currentPage() + 1).toFloat() / pager.pageCount()
                val columnModifier = J_2.b(emptyModifier, 1.0f)
                val columnPolicy = androidx.compose.foundation.layout.r_2.a(
                    androidx.compose.foundation.layout.g_2.c,
                    androidx.compose.ui.b_2.m, composer, 0
                )
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = Materializer.materialize(composer, columnModifier)
                if (composer.applier !is Applier<*>) {
                    NodeUpdater.invalidApplier()
                    throw NullPointerException()
                }
                // This node, built from columnPolicy and columnModifier, holds the 19f element and
                // the 22f bar box. It stays open until the second endNode after the last-page
                // branch.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, columnLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    KeyHashApplier.apply(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                NodeUpdater.set(composer, columnMaterialized, setModifier)
                // The same 19f is passed again when placing the close box, so the two distances
                // stay equal.
                val spacing = 19f
                androidx.compose.foundation.layout.h_2.d(composer, J_2.d(emptyModifier, spacing))
                // Progress bar across the pages
                val barRowModifier = J_2.b(emptyModifier, 1.0f)
                // 22f is also passed for the close circle, so the bar box and the close control
                // share one dimension.
                val barHeight = 22f
                val barBoxModifier = J_2.d(barRowModifier, barHeight)
                val barPolicy = m_2.e(topStart, false)
                val barKeyHash = composer.compoundKeyHash
                val barLocalMap = composer.currentCompositionLocalMap
                val barMaterialized = Materializer.materialize(composer, barBoxModifier)
                if (composer.applier !is Applier<*>) {
                    NodeUpdater.invalidApplier()
                    throw NullPointerException()
                }
                // The inner box, the progress node and, on the last page, the close box are all
                // emitted inside this bar box. It is closed by the first endNode after the
                // branch's composer.B().
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, barPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, barLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != barKeyHash) {
                    KeyHashApplier.apply(barKeyHash, composer, barKeyHash, setKeyHash)
                }
                NodeUpdater.set(composer, barMaterialized, setModifier)
                val innerModifier = J_2.b(emptyModifier, 1.0f)
                val innerPolicy = m_2.e(topStart, false)
                val innerKeyHash = composer.compoundKeyHash
                val innerLocalMap = composer.currentCompositionLocalMap
                val innerMaterialized = Materializer.materialize(composer, innerModifier)
                if (composer.applier !is Applier<*>) {
                    NodeUpdater.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, innerPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, innerLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                    KeyHashApplier.apply(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                NodeUpdater.set(composer, innerMaterialized, setModifier)
                // The indicator's node is clipped with RoundedShapes.roundedAll(5f) and given the
                // center alignment in the BoxScope; 139f and 4f are passed through J_2 calls on
                // the empty modifier.
                val progressModifier = ModifierUtils.clipShape(
                    boxScope.g(J_2.d(J_2.k(emptyModifier, 139f), 4f), center),
                    RoundedShapes.roundedAll(5f)
                )
                val progressPolicy = m_2.e(topStart, false)
                val progressKeyHash = composer.compoundKeyHash
                val progressLocalMap = composer.currentCompositionLocalMap
                val progressMaterialized = Materializer.materialize(composer, progressModifier)
                if (composer.applier !is Applier<*>) {
                    NodeUpdater.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, progressPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, progressLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != progressKeyHash) {
                    KeyHashApplier.apply(progressKeyHash, composer, progressKeyHash, setKeyHash)
                }
                NodeUpdater.set(composer, progressMaterialized, setModifier)
                val indicatorModifier = boxScope.h(emptyModifier)
                val indicatorColor = ColorFactory.fromLong(4290979870L)
                // The track colour is ColorTools.baseColor with its alpha set to 0.5f.
                val trackColor = ColorTools.withAlpha(ColorTools.baseColor, 0.5f)
                val gap = 0f
                composer.I(-1488888202)
                // The progress lambda is replaced only when the Float progress differs from the
                // last composition or the slot is still empty. For example, moving from page 1 to
                // page 2 of 4 changes 0.25 to 0.5 and creates a new ProgressLambda.
                val progressChanged = composer.changed(progress)
                var progressProvider = composer.rememberedValue()
                if (progressChanged || progressProvider === empty) {
                    progressProvider = ProgressLambda(progress)
                    composer.updateRememberedValue(progressProvider)
                }
                val progressFunction = progressProvider as Function0<*>
                composer.B()
                // The indicator receives progress as a function rather than a plain value,
                // together with TakeoverLambdas.stopIndicator.
                P_2.c(progressFunction, indicatorModifier, indicatorColor, trackColor, 0, gap, TakeoverLambdas.stopIndicator, composer, 1772928)
                // These two endNode calls close the progress node and then the inner box, so the
                // close box below becomes a sibling of the inner box inside the bar box.
                composer.endNode()
                composer.endNode()
                composer.I(1786948003)
                // Equality means the pager is on its final page: for example, index 3 of 4 gives 3
                // + 1 == 4.
                val shownPages = pager.currentPage() + 1
                val pageTotal = pager.pageCount()
                val centerEnd = androidx.compose.ui.b_2.f
                if (shownPages == pageTotal) {
                    // Close button once the last page is shown
                    sheet.lastPageReached = true
                    val closeBoxModifier = boxScope.g(
                        androidx.compose.foundation.layout.h_2.r(emptyModifier, 0.0f, 0.0f, spacing, 0.0f, 11),
                        centerEnd
                    )
                    val closeBoxPolicy = m_2.e(topStart, false)
                    val closeBoxKeyHash = composer.compoundKeyHash
                    val closeBoxLocalMap = composer.currentCompositionLocalMap
                    val closeBoxMaterialized = Materializer.materialize(composer, closeBoxModifier)
                    if (composer.applier !is Applier<*>) {
                        NodeUpdater.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, closeBoxPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, closeBoxLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != closeBoxKeyHash) {
                        KeyHashApplier.apply(closeBoxKeyHash, composer, closeBoxKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, closeBoxMaterialized, setModifier)
                    val circleModifier = J_2.h(emptyModifier, barHeight)
                    val cornerSize = CornerSizeValue()
                    // The circle uses one CornerSizeValue for all four corners. CloseSheetAction
                    // is built with 0 here, while the empty-list branch passes 1.
                    val closeModifier = androidx.compose.foundation.a_2.f(
                        androidx.compose.foundation.a_2.b(
                            ModifierUtils.clipShape(circleModifier, CornerShape(cornerSize, cornerSize, cornerSize, cornerSize)),
                            ColorFactory.fromInt(1304635422), rectangle
                        ),
                        false, null, CloseSheetAction(sheet, 0), 7
                    )
                    val closePolicy = m_2.e(topStart, false)
                    val closeKeyHash = composer.compoundKeyHash
                    val closeLocalMap = composer.currentCompositionLocalMap
                    val closeMaterialized = Materializer.materialize(composer, closeModifier)
                    if (composer.applier !is Applier<*>) {
                        NodeUpdater.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, closePolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, closeLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != closeKeyHash) {
                        KeyHashApplier.apply(closeKeyHash, composer, closeKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, closeMaterialized, setModifier)
                    val textModifier = boxScope.g(emptyModifier, center)
                    val fontSize = ModifierUtils.textSize(13)
                    val fontFamily = FontFamilies.of(ResourceComposables.font(2131296262))
                    val fontWeight = TextWeight(450)
                    val textColor = ColorFactory.fromLong(4294967295L)
                    val textStyle = androidx.compose.ui.text.J_2(textColor, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 0, 16777176)
                    // The label is the literal "X", styled with text size 13, weight 450 and a
                    // font family from a resource; the same style is built again in the fallback
                    // branch.
                    b0_2.b(
                        "X", textModifier, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
                        textStyle, composer, 6, 0, 65020
                    )
                    // Closes the close node and then the close box.
                    composer.endNode()
                    composer.endNode()
                } else {
                    // Leaving the last page clears the fragment's flag, so the flag reflects only
                    // the page shown in the latest composition.
                    sheet.lastPageReached = false
                    try {
                        // Assigned during composition on every pass that is not on the last page.
                        // The catch covers any Exception, including an uninitialized lateinit
                        // behavior, and only logs it, so composition continues.
                        sheet.behavior.state = 3
                    } catch (e: Exception) {
                        ErrorLogger.log()
                    }
                }
                composer.B()
                // Closes the bar box and then the column node; the arrows node that follows is a
                // sibling of the column inside the outer sheet node.
                composer.endNode()
                composer.endNode()
                // The scope holder is remembered with no key, so it is created once on first
                // composition and the same CoroutineScope is reused on every later pass.
                var scopeHolder = composer.rememberedValue()
                if (scopeHolder === empty) {
                    val compositionScope = ScopeFactory.create(composer)
                    val holder = ScopeHolder(compositionScope)
                    composer.updateRememberedValue(holder)
                    scopeHolder = holder
                }
                // This scope is captured, together with the pager, by both PageScrollLambda
                // actions below.
                val coroutineScope: CoroutineScope = (scopeHolder as ScopeHolder).scope
                // Arrows to move between pages
                val arrowsModifier = J_2.b(
                    androidx.compose.foundation.layout.h_2.p(boxScope.g(emptyModifier, center), 20f, 0.0f, 2),
                    1.0f
                )
                val arrowsPolicy = m_2.e(topStart, false)
                val arrowsKeyHash = composer.compoundKeyHash
                val arrowsLocalMap = composer.currentCompositionLocalMap
                val arrowsMaterialized = Materializer.materialize(composer, arrowsModifier)
                val arrowsConstructor = NodeOperations.nodeConstructor
                if (composer.applier !is Applier<*>) {
                    NodeUpdater.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(arrowsConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, arrowsPolicy, NodeOperations.setMeasurePolicy)
                NodeUpdater.set(composer, arrowsLocalMap, NodeOperations.setLocalMap)
                val arrowsSetKeyHash = NodeOperations.setKeyHash
                if (composer.inserting || composer.rememberedValue() != arrowsKeyHash) {
                    KeyHashApplier.apply(arrowsKeyHash, composer, arrowsKeyHash, arrowsSetKeyHash)
                }
                NodeUpdater.set(composer, arrowsMaterialized, NodeOperations.setModifier)
                composer.I(-1334335389)
                // The non-null assertion relies on this branch being entered only after
                // currentPages was found non-null and non-empty.
                val loadedPages = listState.value!!
                // With a single page, neither arrow is emitted.
                if (loadedPages.size > 1) {
                    composer.I(-1334334521)
                    val current = pager.currentPage()
                    val scaleMode = ScaleModes.defaultMode
                    // The first arrow is left out on page index 0; its action is PageScrollLambda
                    // with argument 4.
                    if (current != 0) {
                        val backModifier = androidx.compose.foundation.a_2.f(
                            boxScope.g(J_2.d(J_2.k(emptyModifier, 16f), 41f), androidx.compose.ui.b_2.d),
                            false, null, PageScrollLambda(coroutineScope, pager, 4), 7
                        )
                        ResourceComposables.image(
                            com.twitter.sdk.android.core.models.g_2.E(2131231273, composer, 0), "Voltar takeover",
                            backModifier, null, scaleMode, 0.0f, null, composer, 24632, 104
                        )
                    }
                    composer.B()
                    // The second arrow is left out on the last page, using the same currentPage +
                    // 1 == pageCount test as the close control, so the two never appear together.
                    if (pager.currentPage() + 1 != pager.pageCount()) {
                        // Uses the same drawable, sizes and content description as the first
                        // arrow, plus an extra call taking 180.0f; it is placed at centerEnd, with
                        // PageScrollLambda argument 5.
                        val forwardModifier = androidx.compose.foundation.a_2.f(
                            boxScope.g(
                                androidx.compose.ui.graphics.a_2.b(
                                    J_2.d(J_2.k(emptyModifier, 16f), 41f),
                                    0.0f, 0.0f, 180.0f, null, false, 130815
                                ),
                                centerEnd
                            ),
                            false, null, PageScrollLambda(coroutineScope, pager, 5), 7
                        )
                        ResourceComposables.image(
                            com.twitter.sdk.android.core.models.g_2.E(2131231273, composer, 0), "Voltar takeover",
                            forwardModifier, null, scaleMode, 0.0f, null, composer, 24632, 104
                        )
                    }
                }
                composer.B()
                // Reports the shown takeover whenever the page changes
                val shownPage = pager.currentPage()
                // lastPageRef survives between invocations, so a page is reported once when it
                // becomes current rather than on every recomposition. For example, with element 0
                // and the pager moving to page 2, takeover 2 is added and element becomes 2; later
                // passes on page 2 add nothing.
                val lastPage = lastPageRef
                if (shownPage != lastPage.element) {
                    val takeoverList = listState.value
                    if (takeoverList != null) {
                        // The list is indexed by the pager's current page, so pager pages map
                        // one-to-one onto list items.
                        sheet.takeoverViewModel.addTakeover(takeoverList[pager.currentPage()])
                        // Updated only after a report is made; if the list read here is null, the
                        // ref keeps its old value and the page is reported on a later pass.
                        lastPage.element = pager.currentPage()
                    }
                }
                // Closes the arrows node.
                composer.endNode()
                composer.B()
            } else {
                // Nothing to show: only the close button
                composer.I(1226618066)
                // Fallback for a null or empty list: m_2.a is given fillMax with another fixed
                // colour before the close box is emitted.
                m_2.a(androidx.compose.foundation.a_2.b(fillMax, ColorFactory.fromLong(4282664004L), rectangle), composer, 6)
                val margin = 19f
                // Placed with b_2.c and two 19f values, unlike the centerEnd placement used on the
                // last page.
                val closeBoxModifier = boxScope.g(
                    androidx.compose.foundation.layout.h_2.r(emptyModifier, 0.0f, margin, margin, 0.0f, 9),
                    androidx.compose.ui.b_2.c
                )
                val closeBoxPolicy = m_2.e(topStart, false)
                val closeBoxKeyHash = composer.compoundKeyHash
                val closeBoxLocalMap = composer.currentCompositionLocalMap
                val closeBoxMaterialized = Materializer.materialize(composer, closeBoxModifier)
                if (composer.applier !is Applier<*>) {
                    NodeUpdater.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, closeBoxPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, closeBoxLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != closeBoxKeyHash) {
                    KeyHashApplier.apply(closeBoxKeyHash, composer, closeBoxKeyHash, setKeyHash)
                }
                NodeUpdater.set(composer, closeBoxMaterialized, setModifier)
                val circleModifier = J_2.h(emptyModifier, 22f)
                val cornerSize = CornerSizeValue()
                // Same close control as on the last page, but CloseSheetAction is built with 1
                // instead of 0.
                val closeModifier = androidx.compose.foundation.a_2.f(
                    androidx.compose.foundation.a_2.b(
                        ModifierUtils.clipShape(circleModifier, CornerShape(cornerSize, cornerSize, cornerSize, cornerSize)),
                        ColorFactory.fromInt(1304635422), rectangle
                    ),
                    false, null, CloseSheetAction(sheet, 1), 7
                )
                val closePolicy = m_2.e(topStart, false)
                val closeKeyHash = composer.compoundKeyHash
                val closeLocalMap = composer.currentCompositionLocalMap
                val closeMaterialized = Materializer.materialize(composer, closeModifier)
                if (composer.applier !is Applier<*>) {
                    NodeUpdater.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, closePolicy, setMeasurePolicy)
                NodeUpdater.set(composer, closeLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != closeKeyHash) {
                    KeyHashApplier.apply(closeKeyHash, composer, closeKeyHash, setKeyHash)
                }
                NodeUpdater.set(composer, closeMaterialized, setModifier)
                val textModifier = boxScope.g(emptyModifier, center)
                val fontSize = ModifierUtils.textSize(13)
                val fontFamily = FontFamilies.of(ResourceComposables.font(2131296262))
                val fontWeight = TextWeight(450)
                val textColor = ColorFactory.fromLong(4294967295L)
                val textStyle = androidx.compose.ui.text.J_2(textColor, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 0, 16777176)
                b0_2.b(
                    "X", textModifier, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
                    textStyle, composer, 6, 0, 65020
                )
                // Closes the close node and the close box; the outer sheet node stays open until
                // the final endNode.
                composer.endNode()
                composer.endNode()
                composer.B()
            }
            // Ends the outer sheet node for both the page branch and the fallback branch.
            composer.endNode()
        }
    }
}
