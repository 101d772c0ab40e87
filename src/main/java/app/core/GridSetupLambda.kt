/*
 * Bundles several unrelated two-argument callbacks in one class, chosen by kind, with the three
 * fields holding different types for each kind. Kind 0 turns a density and packed constraints into
 * grid cell sizes and positions. Kinds 1 to 4 are composable bodies that take a Composer and
 * changed flags. Any other kind forwards a scroll delta and accumulates the result in a shared
 * float ref. Each field is cast to the type its kind expects, so a mismatched construction fails
 * with a ClassCastException on the first invoke.
 */
package app.core

import android.graphics.Color
import androidx.compose.foundation.a_2
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridSlots as SpanLayout
import androidx.compose.material3.T_2
import androidx.compose.material3.b0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import androidx.compose.ui.platform.c0_2
import androidx.compose.ui.platform.l0_2
import androidx.compose.ui.platform.s_2
import androidx.compose.ui.unit.Density
import status.StatusViewModel as ClickTarget
import app.core.DispatchLambda as ClickAction
import support.KotlinUnit
import O.d_2 as ComposeUpdater
import androidx.compose.runtime.internal.ComposableLambda as ComposableBlock
import W.c_2 as ComposableBlocks
import app.modifier.CoroutineIntrinsics as DrawModifiers
import app.fonts.ResourceFonts
import androidx.compose.ui.graphics.Color as ColorValue
import graphics.ColorValues
import graphics.GraphicsHelpers as GraphicsDefaults
import contextmenu.GridScope
import contextmenu.GridScopeHelper
import app.handlers.ViewInsetsHandler
import O.d_2 as CompositeKeyHelper
import app.lambdas.ScopedContentLambda
import app.locals.ContentLocals
import b0.d_2 as ModifierMaterializer
import A0.i_2 as UiNodeOps
import app.scroll.ScrollLogic
import app.shape.RoundedShapes as CornerShapes
import app.typeface.FontFamilies
import androidx.compose.ui.unit.LayoutDirection as Direction
import androidx.compose.ui.unit.Constraints as PackedConstraints
import com.twitter.sdk.android.tweetcomposer.UiUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * The field names fit only some kinds. For kind 0, values is the padding, state the cell spec and
 * content the horizontal arrangement. For kind 2, values is the interaction source, state the
 * click target and content the dismiss callback.
 */
class GridSetupLambda(
    val values: Any?,
    val state: Any?,
    val content: Any?,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Builds the kind 1 variant, reordering the arguments so the padding lands in values, the
     * colour state in state and the block in content.
     */
    constructor(state: State<*>, values: PaddingValues, content: ComposableBlock) : this(values, state, content, 1)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Computes the cross-axis cell sizes and their positions
                val density = p1 as Density
                val packed = (p2 as PackedConstraints).value
                // A maximum width of Int.MAX_VALUE means the parent gave no bound, and cells
                // cannot be sized against it, so measuring stops with an exception.
                if (PackedConstraints.maxWidth(packed) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                // The direction is fixed to left-to-right rather than taken from the layout, so
                // both padding reads and the arrangement use Ltr even under a right-to-left
                // locale.
                val layoutDirection = Direction.Ltr
                val padding = values as PaddingValues
                val firstPadding = h_2.h(padding, layoutDirection)
                val horizontalPadding = h_2.g(padding, layoutDirection) + firstPadding
                // Width left for cells is the maximum width minus the two padding values in
                // pixels. For example, 1080 px with 16 dp on each side at density 2 gives 1080 -
                // 64 = 1016 px.
                val availableWidth = PackedConstraints.maxWidth(packed) -
                    density.run { horizontalPadding.roundToPx() }
                val arrangement = content as Arrangement.Horizontal
                val itemSpacing = density.run { arrangement.spacing.roundToPx() }
                val cellSizes = (state as GridCells)
                    .a(availableWidth, itemSpacing)
                    .toIntArray()
                // positions starts zeroed with one slot per cell and is handed to the arrangement,
                // then returned with the sizes, so both arrays have the same length.
                val positions = IntArray(cellSizes.size)
                arrangement.b(density, availableWidth, cellSizes, layoutDirection, positions)
                return SpanLayout(cellSizes, positions)
            }
            1 -> {
                val composer = p1 as Composer
                // The changed flags masked with 0xb equal 2 when no argument changed. Together
                // with a skipping composer, this skips the whole body and keeps the previous
                // output.
                if ((((p2 as Number).toInt() and 0xb) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading state.value here ties this body to that state, and its colour is
                    // provided to the wrapped block through ContentLocals.localColor.
                    val providedColor = ContentLocals.localColor.provides(
                        (state as State<*>).value as ColorValue
                    )
                    val block = content as ComposableBlock
                    val padding = values as PaddingValues
                    ComposeUpdater.provideLocal(
                        providedColor,
                        ComposableBlocks.rememberBlock(
                            -1699085201,
                            composer,
                            ViewInsetsHandler(5, padding, block)
                        ),
                        composer,
                        56
                    )
                }
                return KotlinUnit.value
            }
            2 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Two nested layout nodes are emitted by hand: an outer box, then an inner
                    // clickable box holding the OK text. Each one runs the same sequence: applier
                    // check, start, create or reuse, then setting the measure policy, local map,
                    // key hash and modifier.
                    val base = Modifier
                    val outerModifier = J_2.b(base, 0.9f)
                    val alignment = b_2.e
                    val outerPolicy = m_2.e(alignment, false)
                    val outerKeyHash = composer.compoundKeyHash
                    val outerLocalMap = composer.currentCompositionLocalMap
                    val outerMaterialized = ModifierMaterializer.materialize(composer, outerModifier)
                    val factory = UiNodeOps.factory
                    // Outer box node
                    if (composer.applier !is Applier<*>) {
                        ComposeUpdater.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    ComposeUpdater.setNodeValue(composer, outerPolicy, setMeasurePolicy)
                    val setLocalMap = UiNodeOps.setLocalMap
                    ComposeUpdater.setNodeValue(composer, outerLocalMap, setLocalMap)
                    val setKeyHash = UiNodeOps.setKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // differs, so an unchanged hash is not rewritten on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                        CompositeKeyHelper.updateKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.setModifier
                    ComposeUpdater.setNodeValue(composer, outerMaterialized, setModifier)

                    val buttonModifier = J_2.d(J_2.b(base, 0.5f), UiUtils.sdp(35))
                    val rippleColor = ColorValues.black
                    val ripple = T_2.a(true, UiUtils.sdp(70), rippleColor)
                    val target = state as ClickTarget
                    val onDismiss = content as Function0<*>
                    val onClick = ClickAction(19, target, onDismiss)
                    // The modifier chain nests from the inside out. buttonModifier, with the
                    // interaction source from values, the ripple and onClick, goes into a_2.e.
                    // That result is clipped to rounded corners of UiUtils.sdp(5), and a_2.b then
                    // adds the parsed colour with a rectangle shape.
                    val clickableModifier = a_2.b(
                        DrawModifiers.clip(
                            a_2.e(
                                buttonModifier,
                                values as MutableInteractionSource,
                                ripple,
                                false,
                                null,
                                onClick,
                                28
                            ),
                            CornerShapes.rounded(UiUtils.sdp(5))
                        ),
                        GraphicsDefaults.colorOf(Color.parseColor("#C3281E")),
                        GraphicsDefaults.rectangleShape
                    )
                    val innerPolicy = m_2.e(alignment, false)
                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocalMap = composer.currentCompositionLocalMap
                    val innerMaterialized = ModifierMaterializer.materialize(composer, clickableModifier)
                    // Inner button box node
                    if (composer.applier !is Applier<*>) {
                        ComposeUpdater.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.setNodeValue(composer, innerPolicy, setMeasurePolicy)
                    ComposeUpdater.setNodeValue(composer, innerLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        CompositeKeyHelper.updateKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    ComposeUpdater.setNodeValue(composer, innerMaterialized, setModifier)

                    // The text call passes OK in white at UiUtils.ssp(13) with a font loaded from
                    // a resource id.
                    val font = FontFamilies.familyOf(ResourceFonts.font(2131296263))
                    val fontSize = UiUtils.ssp(13)
                    b0_2.b(
                        "OK", null, ColorValues.white, fontSize, null, null, font, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1573254, 0, 130994
                    )
                    // The two endNode calls close the inner node first and then the outer one,
                    // matching the two startReusableNode calls above. Dropping either one leaves
                    // the composer's node nesting unbalanced.
                    composer.endNode()
                    composer.endNode()
                }
                return KotlinUnit.value
            }
            3 -> {
                val composer = p1 as Composer
                // This kind and kind 4 test only the low two bits of the changed flags, unlike the
                // 0xb mask used in kinds 1 and 2.
                if ((((p2 as Number).toInt() and 3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    l0_2.a(
                        values as s_2,
                        state as c0_2,
                        content as Function2<*, *, *>,
                        composer,
                        0,
                    )
                }
                return KotlinUnit.value
            }
            4 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scopeContent = content as ScopeContent
                    val grid = values as GridScope
                    // The grid scope and content are wrapped in a block remembered under a fixed
                    // key, then laid out with state acting as the Modifier and 384 as the flags
                    // argument.
                    val rememberedBlock = ComposableBlocks.rememberScopedBlock(
                        1156688164,
                        composer,
                        ScopedContentLambda(10, scopeContent, grid)
                    )
                    GridScopeHelper.layout(grid, state as Modifier, rememberedBlock, composer, 384)
                }
                return KotlinUnit.value
            }
            else -> {
                // Dispatches the scroll delta not yet consumed and records what was consumed
                val delta = (p1 as Number).toFloat()
                val scrollState = values as Ref.FloatRef
                // Only the part of the delta beyond what the ref already holds is sent on. For
                // example, a delta of 30 with 10 already recorded sends 20, and if the returned
                // value maps to 15, the ref becomes 25.
                val remaining = delta - scrollState.element
                val logic = state as ScrollLogic
                // applyDirection runs both before the offset is built and after the axis value is
                // read back, so the sign is adjusted on the way out and on the way in.
                val offset = logic.toOffset(logic.applyDirection(remaining))
                val consumed = logic.applyDirection(logic.axisValue((content as NestedScrollScope).a(offset)))
                scrollState.element += consumed
                return KotlinUnit.value
            }
        }
    }
}
