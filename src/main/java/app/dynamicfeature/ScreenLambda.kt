/*
 * Runs one of many bodies behind a single two-argument function object, picked by kind. The bodies
 * cover lazy-list item content, subcompose measure blocks, navigation destination content, a
 * scroll step, a drag handler, popup content, several styled or boxed layouts and an SSO start
 * screen. Most kinds take a Composer and a changed-flags Int, skip when the flags show nothing
 * changed and the composer allows skipping, and otherwise cast owner and extra, fixed at
 * construction, to the types that kind expects. Layout kinds emit nodes by hand in a fixed order:
 * applier check, start reusable node, create or reuse it, set measure policy, composition locals,
 * key hash and modifier, emit children, end the node. Kind 12 builds a kind 11 instance to run its
 * content, and the fallback compares declaration descriptors instead of composing.
 */
package app.dynamicfeature

import alerts.AlertModel
import alertui.AlertDismiss
import android.content.Context
import android.graphics.Color
import android.util.Log
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.material3.b0_2
import androidx.compose.material3.c0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.internal.zzcb
import common.CommonUi
import contexts.SplitContext
import dialogs.Dialogs
import drag.DragDelta
import drag.DragNode
import draw.DrawModifiers
import features.azure_sso.ui.screens.StartAzureSSOScreen
import fontres.FontResources
import geometry.PointerOffset
import graphics.ColorValues
import graphics.GraphicsHelpers
import input.PointerChange
import installer.SplitComponent
import interop.InteropBlocks
import interop.InteropHolder
import interop.InteropMeasure
import interop.PositionCallback
import interop.StateContent
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import lazyitems.ItemDisposer
import material.PaddedContent
import material.StyledContent
import material.TextStyles
import material.TypeLocals
import material.TypeScale
import modifiers.ModifierMaterializer
import androidx.navigation.compose.ComposeNavigator.Destination as ComposableDestination
import navcompose.DialogDestination
import androidx.navigation.NavBackStackEntry as BackStackEntry
import A0.i_2 as NodeOps
import popup.PopupLayout
import O.k as ComposerConstants
import runtime.Effects
import O.d_2 as RuntimeHelpers
import O.S_2 as RuntimeObjects
import runtime.SnapshotState
import semantics.SemanticsBlock
import semantics.SemanticsModifiers
import shapes.RoundedShapes
import split.SplitHolder
import ssoscreen.ErrorDialogContent
import ssoscreen.ErrorDialogDismiss
import ssoscreen.FlagSetter
import ssoscreen.ModuleInstallEffect
import app.auth.callbacks.AzureSsoScreenActions as ScreenAction
import app.auth.callbacks.AzureSsoResultHandler as ScreenCallback
import ssoscreen.ScreenStartEffect
import app.azure.sso.LoginScreenLambda
import app.unit.PackedConstraints as Constraints
import updates.NodeUpdates
import velocity.VelocityTracking

/**
 * Two-argument function body shared by several composables; [kind] selects which one runs.
 */
class ScreenLambda(
    val kind: Int,
    val owner: Any?,
    val extra: Any?
) : (Any?, Any?) -> Any? {
    /**
     * Returns Unit for every kind except 1 and 12, which return the MeasureResult of their measure
     * step, and the fallback, which returns a Boolean. What p1 and p2 mean differs per kind, and a
     * wrong owner or extra fails with a ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                // Infix and binds tighter than ==, so the mask applies first. Flags 2 give 2 and
                // the body is skipped if the composer allows it, while flags 3 give 3 and the body
                // always runs.
                if (flags and 0b11 == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cache = owner as SaveableItemCache
                    val entry = extra as CachedContentEntry
                    // The provider comes from calling itemProviderLambda during each composition,
                    // so the item count and key checks below use the provider current at that
                    // moment.
                    val itemProvider = cache.itemProviderLambda() as LazyLayoutItemProvider
                    var index = entry.index
                    val count = itemProvider.itemCount
                    val key = entry.key
                    // The cached index is stale when the item moved; look it up again by key.
                    if (index >= count || itemProvider.getKey(index) != key) {
                        // getIndex returns -1 when the key no longer exists; the stale cached
                        // index is then left unchanged and the item is treated as inactive below.
                        index = itemProvider.getIndex(key)
                        if (index != -1) {
                            entry.index = index
                        }
                    }
                    val active = index != -1
                    composer.m(active)
                    val activeChanged = composer.changed(active)
                    // The same group key wraps both branches, so the slot table keeps one shape
                    // when active flips between true and false.
                    composer.startReplaceableGroup(-869707859)
                    if (active) {
                        composer.startReplaceableGroup(-2120139493)
                        kotlin.reflect.l.g(itemProvider, cache.saveableStateHolder, index, entry.key, composer, 0)
                        composer.endReplaceableGroup()
                    } else {
                        // Passing whether active just changed lets the composer deactivate the
                        // remaining content of this group instead of composing the item.
                        composer.deactivateToEndGroup(activeChanged)
                    }
                    composer.endReplaceableGroup()
                    composer.endReusableGroup()
                    // changedInstance is an identity check, so the disposer is rebuilt only for a
                    // different entry object or on first composition, when rememberedValue returns
                    // the empty sentinel.
                    val entryChanged = composer.changedInstance(entry)
                    var disposer = composer.rememberedValue()
                    if (entryChanged || disposer === ComposerConstants.empty) {
                        disposer = ItemDisposer(entry, 2)
                        composer.updateRememberedValue(disposer)
                    }
                    // The effect is keyed on the item key, so a key change disposes the previous
                    // effect and registers the current disposer again.
                    Effects.disposableEffect(key, disposer as Function1<*, *>, composer)
                }
            }
            1 -> {
                val scope = p1 as SubcomposeMeasureScope
                // The packed constraints value is unwrapped and boxed again, so the measure lambda
                // gets a Constraints together with a scope wrapper that also carries the item
                // cache.
                val constraints = (p2 as Constraints).value
                val wrapper = SubcomposeScopeWrapper(owner as SaveableItemCache, scope)
                return (extra as Function2<Any?, Any?, Any?>).invoke(wrapper, Constraints(constraints)) as MeasureResult
            }
            2 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if (flags and 0b11 == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The holder must be stored in wrappedHolder before the content lambda runs,
                    // so the content reads the holder produced in this composition.
                    val holder = kotlin.reflect.l.K(composer)
                    val state = owner as ComposeState
                    state.wrappedHolder.value = holder
                    (extra as Function3<Any?, Any?, Any?, Any?>).invoke(state, composer, 0)
                }
            }
            3 -> {
                val delta = (p1 as Number).toFloat()
                val ref = owner as FloatRef
                // p1 acts as a running target and ref.element as the total consumed so far. With a
                // target of 30 and 10 already consumed, scrollBy is asked for 20.
                val diff = delta - ref.element
                val scrollScope = extra as ScrollScope
                val consumed = scrollScope.scrollBy(diff)
                // Only the amount actually consumed is added. If scrollBy consumes 15 of 20, ref
                // becomes 25 and the next call asks for the remaining 5 plus any new movement.
                ref.element += consumed
            }
            4 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                // This mask also keeps bit 3, so flags 0b1010 (10) give 10, not 2, and the body
                // runs even when skipping is allowed.
                if (flags and 0b1011 == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val screen = owner as StartAzureSSOScreen
                    // Keyed on Unit, so the start effect launches once when this body enters
                    // composition and is cancelled only when it leaves.
                    Effects.launchedEffect(composer, Unit, ScreenStartEffect(screen, null))
                    kotlin.reflect.l.a(false, ScreenAction(screen, 0), composer, 0, 1)
                    val uiState = StartAzureSSOScreen.getViewModel(screen)
                    val callback = ScreenCallback(screen, 0)
                    val callback1 = ScreenCallback(screen, 1)
                    val action = ScreenAction(screen, 3)
                    val action1 = ScreenAction(screen, 4)
                    val callback2 = ScreenCallback(screen, 6)
                    composer.startReplaceableGroup(951019790)
                    // The close callback is rebuilt only when a different state is passed;
                    // otherwise LoginScreenLambda gets the same callback object on each
                    // recomposition.
                    val visibleState = extra as MutableState<*>
                    val visibleChanged = composer.changed(visibleState)
                    var onClose = composer.rememberedValue()
                    if (visibleChanged || onClose === ComposerConstants.empty) {
                        onClose = FlagSetter(visibleState as SnapshotState, 2)
                        composer.updateRememberedValue(onClose)
                    }
                    composer.endReplaceableGroup()
                    // The ScreenCallback and ScreenAction objects above are created anew on every
                    // recomposition; only onClose comes from the remembered slot.
                    LoginScreenLambda(uiState, callback, callback1, action, action1, callback2, onClose as () -> Unit)
                    // Reading the state subscribes this scope, so toggling it adds or removes the
                    // whole module-loading subtree. State remembered inside that subtree is
                    // dropped when it leaves, so a later reopen starts again from loading.
                    if (visibleState.value as Boolean) {
                        val context = composer.consume(LocalContext) as Context
                        // The split component is created lazily under a lock on the class, so
                        // concurrent first calls share one instance. Later calls return that
                        // instance whatever context they pass.
                        val component = synchronized(SplitHolder::class.java) {
                            if (SplitHolder.component == null) {
                                val applicationContext = context.applicationContext
                                // Prefers the application context for the shared component and
                                // falls back to the given context when applicationContext is null.
                                val baseContext = applicationContext ?: context
                                SplitHolder.component = SplitComponent(SplitContext(baseContext, false))
                            }
                            SplitHolder.component
                        }
                        val manager = (component.managerProvider as zzcb).zza() as SplitInstallManager
                        composer.startReplaceableGroup(951027963)
                        var loading = composer.rememberedValue()
                        val empty = ComposerConstants.empty
                        // Loading starts as true and error as null. Both are remembered without
                        // keys, so they persist across recompositions and change only through the
                        // install effect.
                        if (loading === empty) {
                            loading = RuntimeHelpers.mutableStateOf(true, RuntimeObjects.structuralPolicy)
                            composer.updateRememberedValue(loading)
                        }
                        val loadingState = loading as MutableState<*>
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(951030244)
                        var error = composer.rememberedValue()
                        if (error === empty) {
                            error = RuntimeHelpers.mutableStateOf(null, RuntimeObjects.structuralPolicy)
                            composer.updateRememberedValue(error)
                        }
                        val errorState = error as MutableState<*>
                        composer.endReplaceableGroup()
                        // Gets the install manager and both states. Keyed on Unit, it runs once
                        // each time this subtree enters composition.
                        Effects.launchedEffect(composer, Unit, ModuleInstallEffect(manager, loadingState, errorState, null))
                        // Loading takes priority: the error dialog shows only once loading is
                        // false, and the feature content only when loading is false and error is
                        // null.
                        if (loadingState.value as Boolean) {
                            // Dimmed full-screen box with a progress indicator while the module loads.
                            composer.startReplaceableGroup(-581947650)
                            // Black at alpha 0.5 painted with the rectangle shape forms the dimmed
                            // background of this box.
                            val modifier = androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.J_2.c,
                                ColorValues.withAlpha(ColorValues.black, 0.5f),
                                GraphicsHelpers.rectangleShape
                            )
                            val policy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.e, false)
                            val keyHash = composer.compoundKeyHash
                            val localMap = composer.currentCompositionLocalMap
                            val materialized = ModifierMaterializer.materialize(composer, modifier)
                            val factory = NodeOps.factory
                            // Node emission needs the expected applier type; otherwise the helper
                            // reports an invalid applier before any node is created or reused.
                            if (composer.applier !is Applier<*>) {
                                RuntimeHelpers.invalidApplier()
                            }
                            composer.startReusableNode()
                            // A node is created only on first insertion; on recomposition the
                            // existing node at this position is reused and only its properties are
                            // set below.
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            RuntimeHelpers.set(composer, policy, NodeOps.setMeasurePolicy)
                            RuntimeHelpers.set(composer, localMap, NodeOps.setLocalMap)
                            val setKeyHash = NodeOps.setKeyHash
                            // The key hash is written only on insertion or when the stored value
                            // differs, so an unchanged node is not updated on every pass.
                            if (composer.inserting || composer.rememberedValue() != keyHash) {
                                NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                            }
                            RuntimeHelpers.set(composer, materialized, NodeOps.setModifier)
                            androidx.compose.material3.P_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                            // Closes the node opened by startReusableNode; the progress indicator
                            // emitted just before becomes this box's child.
                            composer.endNode()
                            composer.endReplaceableGroup()
                        } else if ((errorState.value as String?) != null) {
                            composer.startReplaceableGroup(-581472916)
                            // The Log.e call below runs during composition, so the message is
                            // logged again on each recomposition of this branch while error stays
                            // non-null.
                            val dismiss = ErrorDialogDismiss.instance
                            val flagState = visibleState as SnapshotState
                            Dialogs.show(
                                dismiss,
                                null,
                                ComposableLambdas.remember(-1513669832, composer, ErrorDialogContent(flagState, errorState)),
                                composer,
                                390,
                                2
                            )
                            Log.e("DFSecond", "Erro ao carregar m\u00f3dulo: " + (errorState.value as String?))
                            composer.endReplaceableGroup()
                        } else {
                            composer.startReplaceableGroup(-580855365)
                            // The inner group gives the remembered onLoaded callback a fixed slot
                            // position of its own inside this branch.
                            composer.startReplaceableGroup(951095919)
                            val flagChanged = composer.changed(visibleState)
                            var onLoaded = composer.rememberedValue()
                            if (flagChanged || onLoaded === empty) {
                                // The same visibility state backs both FlagSetter instances, with
                                // mode 1 here and mode 2 for onClose; what each mode writes is
                                // defined by FlagSetter.
                                onLoaded = FlagSetter(visibleState as SnapshotState, 1)
                                composer.updateRememberedValue(onLoaded)
                            }
                            composer.endReplaceableGroup()
                            // Reached only after loading ended with no error; the remembered
                            // onLoaded callback is handed to the feature content.
                            CommonUi.featureContent(onLoaded as Function0<*>, composer, 0)
                            composer.endReplaceableGroup()
                        }
                    }
                }
            }
            5 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if (flags and 0b1011 == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The type scale is read from a composition local, so a theme change
                    // recomposes this body before the button style is provided to the padded
                    // content.
                    val style = (composer.consume(TypeLocals.localTypeScale) as TypeScale).buttonStyle
                    val content = extra as ComposableLambda
                    val padding = owner as PaddingValues
                    TextStyles.provide(
                        style,
                        ComposableLambdas.create(-630330208, composer, PaddedContent(padding, content)),
                        composer,
                        48
                    )
                }
            }
            6 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if (flags and 0b1011 == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike kind 5, the type scale comes from owner, not a composition local, so
                    // only a new ScreenLambda instance changes the style.
                    val style = (owner as TypeScale).bodyStyle
                    val content = extra as ComposableLambda
                    TextStyles.provide(
                        style,
                        ComposableLambdas.create(181426554, composer, StyledContent(content, 0)),
                        composer,
                        48
                    )
                }
            }
            7 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if (flags and 0b1011 == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The dialog destination's content is called directly with the back stack
                    // entry held in extra.
                    val content = (owner as DialogDestination).content
                    (content as Function3<BackStackEntry, Composer, Int, Unit>).invoke(extra as BackStackEntry, composer, 8)
                }
            }
            8 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if (flags and 0b1011 == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = owner as BackStackEntry
                    // The cast assumes the entry's destination is a composable destination; an
                    // entry for any other destination type fails here.
                    val destination = entry.destination as ComposableDestination
                    destination.content.invoke(extra as AnimatedContentScope, entry, composer, 72)
                }
            }
            9 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if (flags and 0b11 == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = SemanticsModifiers.semantics(androidx.compose.ui.j_2.a, false, InteropBlocks.emptySemantics)
                    val item = owner as InteropHolder
                    // An identity check, so a new holder object rebuilds the position callback
                    // even if it equals the previous one.
                    val itemChanged = composer.changedInstance(item)
                    var onPositioned = composer.rememberedValue()
                    if (itemChanged || onPositioned === ComposerConstants.empty) {
                        onPositioned = PositionCallback(item, 1)
                        composer.updateRememberedValue(onPositioned)
                    }
                    // Hidden until the holder can compute its position.
                    val modifier1 = DrawModifiers.alpha(
                        androidx.compose.ui.layout.a_2.c(modifier, onPositioned as Function1<*, *>),
                        if (item.canCalculatePosition) 1f else 0f
                    )
                    // The content lambda is remembered under a fixed key and built from the state
                    // in extra through StateContent.
                    val state = extra as MutableState<*>
                    val content = ComposableLambdas.remember(606497925, composer, StateContent(state, 2))
                    val policy = InteropMeasure.policy
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, modifier1)
                    val factory = NodeOps.factory
                    if (composer.applier !is Applier<*>) {
                        RuntimeHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(composer, policy, NodeOps.setMeasurePolicy)
                    RuntimeHelpers.set(composer, localMap, NodeOps.setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.set(composer, materialized, NodeOps.setModifier)
                    // Content is invoked between node start and end, so whatever it emits becomes
                    // children of this node.
                    content.invoke(composer, 6)
                    composer.endNode()
                }
            }
            10 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if (flags and 0b1011 == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = androidx.compose.ui.j_2.a
                    val modifier = androidx.compose.foundation.layout.J_2.b(modifierCompanion, 0.8f)
                    val center = androidx.compose.ui.b_2.e
                    val policy = androidx.compose.foundation.layout.m_2.e(center, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeOps.factory
                    if (composer.applier !is Applier<*>) {
                        RuntimeHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    RuntimeHelpers.set(composer, policy, setMeasurePolicy)
                    val setLocalMap = NodeOps.setLocalMap
                    RuntimeHelpers.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    RuntimeHelpers.set(composer, materialized, setModifier)
                    // The outer box node is still open here, so the button node emitted below
                    // becomes its child.
                    val buttonModifier = androidx.compose.foundation.layout.J_2.d(
                        androidx.compose.foundation.layout.J_2.b(modifierCompanion, 0.5f),
                        com.twitter.sdk.android.tweetcomposer.UiUtils.sdp(30)
                    )
                    val black = ColorValues.black
                    val ripple = androidx.compose.material3.T_2.a(true, com.twitter.sdk.android.tweetcomposer.UiUtils.sdp(70), black)
                    composer.startReplaceableGroup(316388365)
                    val model = extra as AlertModel
                    val modelChanged = composer.changed(model)
                    var onClick = composer.rememberedValue()
                    // changed compares by equality, unlike the identity checks used in kinds 0 and
                    // 9, so an equal new model keeps the old click callback.
                    if (modelChanged || onClick === ComposerConstants.empty) {
                        onClick = AlertDismiss(model, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()
                    // Red rounded "OK" button.
                    val buttonModifier1 = androidx.compose.foundation.a_2.b(
                        SplitHolder.clip(
                            androidx.compose.foundation.a_2.e(
                                buttonModifier,
                                owner as MutableInteractionSource,
                                ripple,
                                false,
                                null,
                                onClick as Function0<*>,
                                28
                            ),
                            RoundedShapes.rounded(com.twitter.sdk.android.tweetcomposer.UiUtils.sdp(5))
                        ),
                        GraphicsHelpers.colorOf(Color.parseColor("#C3281E")),
                        GraphicsHelpers.rectangleShape
                    )
                    val policy1 = androidx.compose.foundation.layout.m_2.e(center, false)
                    val keyHash1 = composer.compoundKeyHash
                    val localMap1 = composer.currentCompositionLocalMap
                    val materialized1 = ModifierMaterializer.materialize(composer, buttonModifier1)
                    // The inner node reuses the outer node's factory and setters, but computes its
                    // own key hash, locals and materialized modifier.
                    if (composer.applier !is Applier<*>) {
                        RuntimeHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(composer, policy1, setMeasurePolicy)
                    RuntimeHelpers.set(composer, localMap1, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != keyHash1) {
                        NodeUpdates.applyKeyHash(keyHash1, composer, keyHash1, setKeyHash)
                    }
                    RuntimeHelpers.set(composer, materialized1, setModifier)
                    val fontFamily = CommonUi.fontFamilyOf(FontResources.font(2131296263))
                    val fontSize = com.twitter.sdk.android.tweetcomposer.UiUtils.ssp(10)
                    // The label goes into the inner node. The two endNode calls that follow close
                    // the button first and then the outer box, an order that must mirror the
                    // starts.
                    b0_2.b(
                        "OK", null, ColorValues.white, fontSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 1573254, 0, 130994
                    )
                    composer.endNode()
                    composer.endNode()
                }
            }
            11 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if (flags and 0b11 == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (owner as Function3<Any?, Any?, Any?, Any?>).invoke(
                        extra as androidx.compose.foundation.layout.q_2,
                        composer,
                        0
                    )
                }
            }
            12 -> {
                val scope = p1 as SubcomposeMeasureScope
                val constraints = (p2 as Constraints).value
                // Builds the scope passed to the content from the packed constraints and the
                // subcompose scope.
                val boxScope = androidx.compose.foundation.layout.q_2(constraints, scope)
                val content = extra as ComposableLambda
                // Reuses this class with kind 11, which invokes the content with boxScope as its
                // receiver argument.
                val body = ScreenLambda(11, content, boxScope)
                // Unit as the slot id means every measure pass recomposes the same slot instead of
                // adding a new one.
                val measurables = scope.subcompose(Unit, ComposableLambda(-1945019079, body, true))
                // The owner policy receives the scope, the measurables and the unpacked
                // constraints, and its MeasureResult is returned unchanged.
                return (owner as MeasurePolicy).g(scope, measurables, constraints)
            }
            13 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if (flags and 0b11 == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The value is discarded, but reading it makes this body recompose when the
                    // configuration changes, so the string below is looked up again.
                    composer.consume(LocalConfiguration)
                    val string = (composer.consume(LocalContext) as Context).resources.getString(2132017603)
                    val minWidth = androidx.compose.material3.l.a
                    val maxWidth = androidx.compose.material3.l.b
                    val modifier = androidx.compose.foundation.layout.J_2.j(owner as Modifier, minWidth, Float.NaN, maxWidth, Float.NaN)
                    val modifierCompanion = androidx.compose.ui.j_2.a
                    // The semantics block is remembered per resolved string and rebuilt only when
                    // that text changes.
                    val stringChanged = composer.changed(string)
                    var properties = composer.rememberedValue()
                    if (stringChanged || properties === ComposerConstants.empty) {
                        properties = SemanticsBlock(string, 3)
                        composer.updateRememberedValue(properties)
                    }
                    val modifier1 = modifier.then(SemanticsModifiers.semantics(modifierCompanion, false, properties as Function1<*, *>))
                    val policy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, true)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, modifier1)
                    val factory = NodeOps.factory
                    if (composer.applier !is Applier<*>) {
                        RuntimeHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(composer, policy, NodeOps.setMeasurePolicy)
                    RuntimeHelpers.set(composer, localMap, NodeOps.setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.set(composer, materialized, NodeOps.setModifier)
                    (extra as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    composer.endNode()
                }
            }
            14 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if (flags and 0b11 == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    b0_2.a((owner as c0_2).j, extra as ComposableLambda, composer, 0)
                }
            }
            15 -> {
                val change = p1 as PointerChange
                val offset = (p2 as PointerOffset).packed
                // The pointer change goes to the velocity helper first, then the packed offset is
                // wrapped in a DragDelta for the drag node's channel.
                android.support.v4.media.session.b_2.f(owner as VelocityTracking, change)
                val channel = (extra as DragNode).channel
                // With no channel the delta is dropped, though the velocity update above has
                // already happened.
                if (channel != null) {
                    channel.f(DragDelta(offset))
                }
            }
            16 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if (flags and 0b11 == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Visibility is read from the popup's state, so a change recomposes this body.
                    // Hidden content is deactivated rather than invoked.
                    val visible = (owner as PopupLayout).contentVisible.value as Boolean
                    composer.m(visible)
                    val visibleChanged = composer.changed(visible)
                    composer.startReplaceableGroup(-869707859)
                    if (visible) {
                        (extra as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    } else {
                        composer.deactivateToEndGroup(visibleChanged)
                    }
                    composer.endReplaceableGroup()
                    composer.endReusableGroup()
                }
            }
            else -> {
                // Fallback for any kind not matched above; both arguments and both stored values
                // must be declaration descriptors or the casts throw.
                val p1 = p1 as DeclarationDescriptor
                val p2 = p2 as DeclarationDescriptor
                val value = owner as CallableDescriptor
                val extra = extra as CallableDescriptor
                // True only when p1 equals owner and p2 equals extra, in that order, so a swapped
                // pair gives false.
                return p1 == value && p2 == extra
            }
        }
        // Shared result for kinds that produce no value, including kind 3, whose consumed amount
        // is kept only in the FloatRef.
        return Unit
    }
}
