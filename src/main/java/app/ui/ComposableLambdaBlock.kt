/*
 * Packs eleven numbered behaviours and a fallback into one three-argument function object.
 * caseIndex picks the branch, primary and secondary carry the values captured for it, and p1 to p3
 * are the call arguments, whose types differ per branch and are cast directly, so a wrong type
 * throws ClassCastException. Branches 0, 5 and 9 return a modifier built with the Composer in p2,
 * branches 1, 6 and 10 emit content and return Unit, branches 2, 3, 7 and 8 launch a task on a
 * view model's scope, branch 4 sets a typeface span, and any other index forwards drag deltas. In
 * the Composer branches, each object read from composer.f() is used as it is unless it equals
 * Slots.empty or a change check returns true; in those cases a new object is built and passed to
 * composer.C.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import app.animation.Animatable
import app.account2.UserViewModel as AttachmentListState
import app.attachments.AttachmentListTask
import app.account2.AccountViewModel as AttachmentState
import app.attachments.AttachmentTask
import bralerex.BadgeDialogAction
import app.callbacks.ClickCallback
import app.channels.ChannelFactory
import W.c_2 as ComposableLambdas
import badges.ui.BadgeItemContent
import data.BadgeData
import app.content.DensityContent
import app.coroutines.CoroutineLauncher as CoroutineBuilders
import app.dialogs.BadgeDialog
import app.geometry.Offset
import app.gestures.DragChannelTask
import app.gestures.DragDelta
import app.gestures.DraggableNode
import app.graphics.ColorAlpha
import app.graphics.Colors
import app.handlers.ButtonClickHandler
import app.indication.IndicationModifier
import O.d_2 as KeyHashes
import app.lambdas.CaseLambda0
import app.lambdas.CaseLambda1
import app.layout.Direction
import app.layout.ItemGenerator
import app.material.ButtonColorSet
import app.material.ButtonSizes
import app.material.ColorLocals
import app.material.ColorPalette
import app.modifiers.ModifierMaterializer
import A0.i_2 as NodeUpdaters
import app.pointer.PointerChange
import app.pointer.PointerInputModifiers
import app.account.UserViewModel as ProfileMediaState
import app.profile.ProfileMediaTask
import app.account.UserViewModel2 as ProfileSectionState
import app.profile.ProfileSectionTask
import app.runtime.Effects
import app.runtime.ScopeHolder
import app.runtime.Slots
import app.runtime.StateMarker
import app.runtime.StateUtils
import app.scopes.ContextScope
import app.shape.RoundedShapes
import app.text.font.FontStyle
import app.text.font.FontSynthesis
import font.FontWeight
import app.text.style.TypefaceSpanCompat
import app.velocity.VelocityTracker

/**
 * An instance is tied to one branch for its whole life, because caseIndex is a val; primary and
 * secondary are read only by that branch.
 */
class ComposableLambdaBlock(
    val caseIndex: Int,
    val primary: Any?,
    val secondary: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Takes secondary before primary and swaps them back, so a Function1 passed last ends up in
     * primary, where cases 0 and 5 cast it to a function type.
     */
    constructor(caseIndex: Int, secondary: Any?, primary: Function1<*, *>) : this(caseIndex, primary, secondary)

    /**
     * Any caseIndex outside 0 to 10, negative ones included, runs the drag branch in the else arm.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifierCompanion = androidx.compose.ui.j_2.a
        // Slots.empty is the marker that every composer.f() result below is compared against by
        // identity (===), not by equals.
        val empty = Slots.empty
        return when (caseIndex) {
            // Builds a pointer-input modifier. It expects primary to be a Function1, secondary a
            // MutableInteractionSource and p2 a Composer.
            0 -> {
                val composer = p2 as Composer
                composer.I(-102778667)
                // The scope holder is created through Effects.createScope only when the slot read
                // is empty, so later calls keep using the first scope.
                var scopeHolder = composer.f()
                if (scopeHolder === empty) {
                    val createdScope = Effects.createScope(composer)
                    val holder = ScopeHolder(createdScope)
                    composer.C(holder)
                    scopeHolder = holder
                }
                val coroutineScope = (scopeHolder as ScopeHolder).scope
                // The state starts as null with StateMarker.defaultPolicy. The same instance is
                // handed to both the disposable effect and the InteractionTask, so they share it.
                var rememberedState = composer.f()
                if (rememberedState === empty) {
                    rememberedState = StateUtils.mutableStateOf(null, StateMarker.defaultPolicy)
                    composer.C(rememberedState)
                }
                val mutableState = rememberedState as MutableState<*>
                val updatedState = StateUtils.rememberUpdated(primary as Function1<*, *>, composer)
                val interactionSource = secondary as MutableInteractionSource
                val sourceChanged = composer.H(interactionSource)
                var effect = composer.f()
                // The effect is rebuilt when composer.H reports a different interaction source,
                // and disposableEffect is also keyed on that source.
                if (sourceChanged || effect === empty) {
                    effect = CaseLambda1(10, mutableState, interactionSource)
                    composer.C(effect)
                }
                Effects.disposableEffect(interactionSource, effect as Function1<*, *>, composer)
                // Plain or is used instead of ||, so all three composer checks are always made,
                // even when an earlier one already returned true.
                val changed = composer.k(coroutineScope) or composer.H(interactionSource) or composer.H(updatedState)
                var task = composer.f()
                if (changed || task === empty) {
                    val source = secondary as MutableInteractionSource
                    val contextScope = coroutineScope as ContextScope
                    // The task gets the scope, the shared state, the source and the wrapped
                    // callback. It is rebuilt only when one of the three checks changed or the
                    // slot was empty.
                    task = InteractionTask(contextScope, mutableState, source, updatedState, null)
                    composer.C(task)
                }
                val modifier = PointerInputModifiers.pointerInput(modifierCompanion, interactionSource, task as Function2<*, *, *>)
                composer.B()
                modifier
            }
            // Shows the badge dialog. It expects secondary to be a ProfileSectionState, primary a
            // BadgeDialogAction, and p3 the int flags.
            1 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // When the flags masked with 0x51 equal 16 and composer.r() is true, composer.v()
                // is called and no content is built.
                if ((flags and 0x51) == 16 && composer.r()) {
                    composer.v()
                } else {
                    // The !! means a null itemsState value throws NullPointerException, so the
                    // list must be loaded before this branch runs.
                    val items = ((secondary as ProfileSectionState).itemsState.value as List<*>?)!!
                    // The same dimension resource is read again below as the horizontal padding of
                    // the full-width modifier.
                    val spacing = com.twitter.sdk.android.tweetcomposer.UiUtils.dimenToDp(2131165267, composer)
                    val modifier = androidx.compose.foundation.layout.h_2.p(
                        androidx.compose.foundation.layout.J_2.b(modifierCompanion, 1.0f),
                        com.twitter.sdk.android.tweetcomposer.UiUtils.dimenToDp(2131165267, composer), 0.0f, 2
                    )
                    // Each badge item's callback passes its argument straight to onDismiss.
                    val onDismiss = primary as BadgeDialogAction
                    BadgeDialog.content(
                        items, spacing, modifier,
                        ComposableLambdas.rememberLambda(1865711414, composer, { item: Any?, _: Composer, _: Int -> BadgeItemContent(item as BadgeData) { onDismiss(it) } }),
                        composer, 24632
                    )
                }
                Unit
            }
            // Branches 2, 3, 7 and 8 share one shape: p1 is a Uri, p2 an index and p3 a Boolean,
            // and all three go with the view model and the Context in secondary into a task
            // launched on the scope that J_2.k returns for the view model.
            2 -> {
                val uri = p1 as Uri
                val index = (p2 as Number).toInt()
                val flag = p3 as Boolean
                val scope = androidx.lifecycle.J_2.k(primary as ProfileMediaState)
                val viewModel = primary as ProfileMediaState
                val context = secondary as Context
                CoroutineBuilders.launch(scope, null, 0, ProfileMediaTask(viewModel, context, uri, index, flag, null), 3)
                Unit
            }
            // Same as branch 2, with ProfileSectionState and ProfileSectionTask.
            3 -> {
                val uri = p1 as Uri
                val index = (p2 as Number).toInt()
                val flag = p3 as Boolean
                val scope = androidx.lifecycle.J_2.k(primary as ProfileSectionState)
                val viewModel = primary as ProfileSectionState
                val context = secondary as Context
                CoroutineBuilders.launch(scope, null, 0, ProfileSectionTask(viewModel, context, uri, index, flag, null), 3)
                Unit
            }
            // Applies a typeface span over start to end in the Spannable held in primary. p1 is
            // the span style and p2, p3 are the range bounds.
            4 -> {
                val spanStyle = p1 as androidx.compose.ui.text.B_2
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val fontFamily = spanStyle.f
                val weight = spanStyle.c
                // Missing style parts fall back to defaults. A style with only a font family
                // resolves with FontWeight.Regular, FontStyle(0) and FontSynthesis(1).
                val fontWeight = weight ?: FontWeight.Regular
                val style = spanStyle.d
                val fontStyle = FontStyle(style?.a ?: 0)
                val synthesis = spanStyle.e
                val fontSynthesis = FontSynthesis(synthesis?.a ?: 1)
                // secondary must be a four-argument resolver whose result is a Typeface; any other
                // result throws ClassCastException.
                val resolveTypeface = secondary as (Any?, Any?, Any?, Any?) -> Any?
                val typeface = resolveTypeface(fontFamily, fontWeight, fontStyle, fontSynthesis) as Typeface
                val span = TypefaceSpanCompat(typeface, 1)
                (primary as Spannable).setSpan(span, start, end, 33)
                Unit
            }
            // Returns the modifier that primary builds from a provider over an animated offset
            // that follows the derived state made from secondary.
            5 -> {
                val composer = p2 as Composer
                composer.I(759876635)
                var rememberedState = composer.f()
                if (rememberedState === empty) {
                    // The derived state is created from the secondary Function0 only on the first
                    // read; a later secondary is not picked up while the slot holds a value.
                    rememberedState = StateUtils.derivedState(secondary as Function0<*>)
                    composer.C(rememberedState)
                }
                val derivedState = rememberedState as State<*>
                var rememberedAnimatable = composer.f()
                if (rememberedAnimatable === empty) {
                    // The Animatable starts from the derived value at creation time, so that value
                    // must be an Offset.
                    val packed = (derivedState.value as Offset).packed
                    val initial = Offset(packed)
                    val converter = androidx.compose.foundation.text.selection.A_2.b
                    val threshold = androidx.compose.foundation.text.selection.A_2.c
                    val visibilityThreshold = Offset(threshold)
                    rememberedAnimatable = Animatable(initial, converter, visibilityThreshold, 8)
                    composer.C(rememberedAnimatable)
                }
                val animatable = rememberedAnimatable as Animatable
                val changed = composer.k(animatable)
                var effect = composer.f()
                // launchedEffect is keyed on Unit, so the effect object is rebuilt only when
                // composer.k reports a different animatable.
                if (changed || effect === empty) {
                    effect = androidx.compose.foundation.text.selection.z_2(derivedState, animatable, null)
                    composer.C(effect)
                }
                Effects.launchedEffect(composer, Unit, effect as Function2<*, *, *>)
                val animationState = animatable.state
                val stateChanged = composer.H(animationState)
                var provider = composer.f()
                if (stateChanged || provider === empty) {
                    // The provider wraps animatable.state and is rebuilt only when composer.H sees
                    // a different state object.
                    provider = CaseLambda0(animationState, 8)
                    composer.C(provider)
                }
                val valueProvider = provider as Function0<*>
                val modifier = (primary as (Any?) -> Any?)(valueProvider) as Modifier
                composer.B()
                modifier
            }
            // Emits a full-width box holding a full-width button. primary must be a Function0 that
            // is also a ButtonClickHandler, and secondary a Density.
            6 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && composer.r()) {
                    composer.v()
                } else {
                    val boxModifier = androidx.compose.foundation.layout.h_2.o(
                        androidx.compose.foundation.layout.J_2.b(modifierCompanion, 1.0f),
                        com.twitter.sdk.android.tweetcomposer.UiUtils.dimenToDp(2131165267, composer),
                        com.twitter.sdk.android.tweetcomposer.UiUtils.dimenToDp(2131165860, composer)
                    )
                    // The box content is measured with the layout policy from m_2.e on b_2.a, with
                    // false as its flag.
                    val measurePolicy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                    val compositeKeyHash = composer.D()
                    val localMap = composer.y()
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val nodeFactory = NodeUpdaters.nodeFactory
                    // Emit the box layout node and apply its updaters
                    if (composer.s() !is Applier<*>) {
                        StateUtils.invalidApplier()
                    }
                    composer.q()
                    if (composer.l()) {
                        composer.t(nodeFactory)
                    } else {
                        composer.z()
                    }
                    StateUtils.update(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
                    StateUtils.update(composer, localMap, NodeUpdaters.setLocalMap)
                    val setKeyHash = NodeUpdaters.setCompositeKeyHash
                    // The key hash is written when composer.l() is true or when the slot value
                    // differs from compositeKeyHash.
                    if (composer.l() || composer.f() != compositeKeyHash) {
                        KeyHashes.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    StateUtils.update(composer, materialized, NodeUpdaters.setModifier)
                    val buttonModifier = androidx.compose.foundation.layout.J_2.b(modifierCompanion, 1.0f)
                    val defaultDimension = ButtonSizes.defaultDimension
                    // This fixed ARGB value becomes the button's background, and the content color
                    // is derived from it.
                    var backgroundColor = Colors.fromArgb(4290979870L)
                    composer.e(1870371134)
                    if ((0xe and 1) != 0) {
                        backgroundColor = (composer.w(ColorLocals.localPalette) as ColorPalette).accentColor()
                    }
                    val contentColor = ColorLocals.contentColorFor(backgroundColor, composer)
                    val localPalette = ColorLocals.localPalette
                    // The disabled background is the palette content color at 12% alpha composited
                    // over the palette background color.
                    val disabledBackgroundColor = Colors.compositeOver(
                        ColorAlpha.withAlpha((composer.w(localPalette) as ColorPalette).contentColor(), 0.12f),
                        (composer.w(localPalette) as ColorPalette).backgroundColor()
                    )
                    val baseContentColor = (composer.w(localPalette) as ColorPalette).contentColor()
                    com.twitter.sdk.android.tweetcomposer.UiUtils.getDisabledAlpha(composer)
                    // The disabled content color is the palette content color at 38% alpha.
                    val disabledContentColor = ColorAlpha.withAlpha(baseContentColor, 0.38f)
                    val buttonColors = ButtonColorSet(backgroundColor, contentColor, disabledBackgroundColor, disabledContentColor)
                    composer.F()
                    val contentPadding = androidx.compose.foundation.layout.h_2.b(
                        0.0f,
                        com.twitter.sdk.android.tweetcomposer.UiUtils.dimenToDp(2131165860, composer), 1
                    )
                    val shape = RoundedShapes.create(com.twitter.sdk.android.tweetcomposer.UiUtils.dimenToDp(2131165219, composer))
                    composer.I(-1876128809)
                    val onClick = primary as Function0<*>
                    val changed = composer.H(onClick)
                    var rememberedCallback = composer.f()
                    // The click callback is rebuilt only when onClick changes. The cast to
                    // ButtonClickHandler throws if onClick is some other Function0.
                    if (changed || rememberedCallback === empty) {
                        val clickHandler = onClick as ButtonClickHandler
                        rememberedCallback = ClickCallback(clickHandler, 21)
                        composer.C(rememberedCallback)
                    }
                    val callback = rememberedCallback as Function0<*>
                    composer.B()
                    // The density is captured in DensityContent, which is handed to the button as
                    // its content lambda.
                    val density = secondary as Density
                    com.twitter.sdk.android.core.models.c_2.b(
                        callback, buttonModifier, false, null, null, shape, null,
                        buttonColors, contentPadding,
                        ComposableLambdas.rememberLambda(-836299465, composer, DensityContent(density, 2)),
                        composer, 805306416
                    )
                    composer.G()
                }
                Unit
            }
            7 -> {
                val uri = p1 as Uri
                val index = (p2 as Number).toInt()
                val flag = p3 as Boolean
                val scope = androidx.lifecycle.J_2.k(primary as AttachmentState)
                val viewModel = primary as AttachmentState
                val context = secondary as Context
                CoroutineBuilders.launch(scope, null, 0, AttachmentTask(viewModel, context, uri, index, flag, null), 3)
                Unit
            }
            8 -> {
                val uri = p1 as Uri
                val index = (p2 as Number).toInt()
                val flag = p3 as Boolean
                val scope = androidx.lifecycle.J_2.k(primary as AttachmentListState)
                val viewModel = primary as AttachmentListState
                val context = secondary as Context
                CoroutineBuilders.launch(scope, null, 0, AttachmentListTask(viewModel, context, uri, index, flag, null), 3)
                Unit
            }
            // Returns an IndicationModifier for the Indication in primary and the
            // InteractionSource in secondary. A new modifier is built only when the instance
            // returned by rememberUpdatedInstance changes.
            9 -> {
                val composer = p2 as Composer
                composer.I(-353972293)
                val indicationInstance = (primary as Indication).rememberUpdatedInstance(secondary as InteractionSource, composer)
                val changed = composer.H(indicationInstance)
                var rememberedValue = composer.f()
                if (changed || rememberedValue === empty) {
                    rememberedValue = IndicationModifier(indicationInstance)
                    composer.C(rememberedValue)
                }
                val indicationModifier = rememberedValue as IndicationModifier
                composer.B()
                indicationModifier
            }
            // Renders the items that primary adds to a reusable ItemGenerator, in the Direction
            // given by secondary.
            10 -> {
                val composer = p2 as Composer
                // This skip check masks with 0x11, unlike the 0x51 used in branches 1 and 6.
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.r()) {
                    composer.v()
                } else {
                    var rememberedValue = composer.f()
                    if (rememberedValue === empty) {
                        rememberedValue = ItemGenerator()
                        composer.C(rememberedValue)
                    }
                    val generator = rememberedValue as ItemGenerator
                    // Clearing first drops any entries left from an earlier call before primary
                    // receives the generator.
                    generator.items.clear()
                    (primary as (Any?) -> Any?)(generator)
                    generator.render(secondary as Direction, composer, 0)
                }
                Unit
            }
            else -> {
                // Drag branch: p1 and p2 are the current and previous pointer changes, p3 an
                // Offset, primary the DraggableNode and secondary a VelocityTracker.
                val change = p1 as PointerChange
                val previousChange = p2 as PointerChange
                val packedOffset = (p3 as Offset).packed
                val node = primary as DraggableNode
                // Changes rejected by canDrag are ignored completely; they are neither tracked nor
                // sent.
                if (node.canDrag.invoke(change) as Boolean) {
                    if (!node.isListening) {
                        // The channel is created once, with capacity Int.MAX_VALUE, and then
                        // reused by later drags.
                        if (node.channel == null) {
                            node.channel = ChannelFactory.create(Int.MAX_VALUE, 0, 6)
                        }
                        // isListening is set before the launch, so later events skip this block
                        // and do not start a second DragChannelTask.
                        node.isListening = true
                        CoroutineBuilders.launch(node.coroutineScope(), null, 0, DragChannelTask(node, null), 3)
                    }
                    android.support.v4.media.session.b_2.f(secondary as VelocityTracker, change)
                    // The delta comes from Offset.subtract applied to the previous change's
                    // position and the packed offset from p3.
                    val delta = Offset.subtract(previousChange.position, packedOffset)
                    val channel = node.channel
                    // The ?. call sends nothing when node.channel is null.
                    channel?.f(DragDelta(delta))
                }
                Unit
            }
        }
    }
}
