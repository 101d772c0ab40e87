/*
 * Packs many unrelated single-argument callbacks into one class: the constructor stores up to
 * three captured values and an integer kind, and invoke picks a branch by kind. Each branch casts
 * the argument and the captured values to the types it needs. The branches cover text-field
 * highlight and text drawing, edit commands, pre-draw listener removal, lazy-list content,
 * building navigation entries, effects that return a disposer, child placement, drag-and-drop hit
 * search, focus filtering, graphics-layer values, channel draining, scroll checks and text
 * shrinking. Captured values must match what the chosen kind casts them to, or invoke throws
 * ClassCastException.
 */
package app.ui

import android.view.DragEvent
import android.view.ViewTreeObserver
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.unit.Density
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import autotext.ShrinkingTextConfig
import backhandling.BackCallback
import callbacks.UndeliveredMessageCallback
import channels.FailedResult
import channels.MessageChannel
import coil.size.ViewSizeResolver
import composition.ComposableBlock
import disposal.DialogRouteNavigator
import disposal.EffectDisposer
import dragdrop.DropTargetNode
import drawstyles.FillStyle
import editing.EditingValue
import editing.InputSession
import effects.DisposeAction
import effects.DisposeCallback
import focus.FocusTarget
import fragmentnav.FragmentRouteNavigator
import gestures.ScrollNode
import graphics.ColorValue
import graphics.PivotOrigin
import graphics.TextShadow
import internals.UndeliveredElements
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlinx.coroutines.Job
import lazyitems.ItemPlacer
import listactions.DeleteCallback
import listmodel.SectionList
import listscreen.HeaderItemLambda
import listscreen.ListItems
import nav.RouteDestination
import nav.RouteNavigator
import nav.RouteOptions
import nav.StackEntry
import naventries.StackEntries
import app.compose.internal.NodeOwners
import nodes.TraversalAction
import observers.StateObserver
import placement.LayoutPlaceable
import placement.PlacingScope
import positions.PositionMath
import saveable.SaveableStateStore
import saveable.StateRegistryEntry
import scopes.CoroutineExceptions
import sizes.SizeMath
import sizing.PreDrawCallback
import snapshots.StateItemList
import textstyle.DecorationStyle
import textstyle.UnspecifiedForeground
import transitions.CompletionCallback
import transitions.TransitionHolder
import transitions.VisibilityPhase
import types.TypeFactory
import units.TextSizes
import util.LayoutMath

/**
 * Single-argument lambda whose behaviour is chosen by [kind]; the captured values
 * are held in [first], [second] and [third].
 */
class DispatchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds kind 4 with the type constructor in first, the arguments in second and the member
     * scope in third; typeFactory and nullable are not stored.
     */
    constructor(
        typeFactory: TypeFactory?,
        arguments: List<*>,
        memberScope: MemberScope,
        typeConstructor: TypeConstructor,
        nullable: Boolean,
    ) : this(typeConstructor, arguments, memberScope, 4)

    /**
     * Builds kind 23, which no numbered branch matches, so invoke runs its else branch; the
     * enabled flag is not kept.
     */
    constructor(
        items: ArrayList<*>,
        lastItem: ItemPlacer?,
        enabled: Boolean,
        state: MutableState<*>,
    ) : this(items, lastItem, state, 23)

    /**
     * Builds kind 20 with the undelivered-message callback fixed as third, so messages still
     * queued when the channel is drained go to that instance.
     */
    constructor(
        onComplete: CompletionCallback,
        actor: com.google.crypto.tink.g_2,
    ) : this(onComplete, actor, UndeliveredMessageCallback.INSTANCE, 20)

    /**
     * The result depends on kind: kinds 6, 8, 9, 15 and 17 return a disposer object, 5 a
     * StackEntry or null, 13 a TraversalAction, 16 a Boolean, 19 a PivotOrigin, 4 null, and every
     * other kind returns Unit.
     */
    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = param as DrawScope
                val state = first as TextFieldDrawState
                val layoutResultHolder = state.layoutResult()
                // Nothing is drawn until a layout result exists, so the first frames before layout
                // paint neither highlight nor text.
                if (layoutResultHolder != null) {
                    val canvas: Canvas = scope.K0().q()
                    // At most one highlight is painted per call, chosen in this order: a
                    // non-collapsed selection preview, then a non-collapsed deletion preview, then
                    // the real selection from the editing value in second.
                    val previewRange = (state.selectionPreviewHighlightRange.value as TextRange).a
                    val deletionRange = (state.deletionPreviewHighlightRange.value as TextRange).a
                    val highlightColor = state.highlightColor
                    val previewCollapsed = TextRange.b(previewRange)
                    val paint = state.highlightPaint
                    val offsetMapping = third as OffsetMapping
                    val layoutResult: TextLayoutResult = layoutResultHolder.value
                    if (!previewCollapsed) {
                        paint.setColor(highlightColor)
                        // Offsets are mapped through the offset mapping in third before the layout
                        // is asked for a path, so highlights follow transformed text rather than
                        // the raw buffer.
                        val start = offsetMapping.d(TextRange.e(previewRange))
                        val end = offsetMapping.d(TextRange.d(previewRange))
                        // Equal mapped offsets would give an empty range, so the path request and
                        // draw are skipped.
                        if (start != end) {
                            canvas.m(layoutResult.l(start, end), paint)
                        }
                    } else if (!TextRange.b(deletionRange)) {
                        // A style color of 16L counts as absent and falls back to the default color.
                        val styleColor = layoutResult.a.b.b()
                        var specifiedColor: ColorValue? = ColorValue(styleColor)
                        if (styleColor == 16L) {
                            specifiedColor = null
                        }
                        val textColor = specifiedColor?.value ?: ColorValue.FALLBACK
                        // The deletion preview uses the text color at one fifth of its alpha; for
                        // example, an opaque color with alpha 1.0 is painted at 0.2.
                        paint.setColor(ColorValue.withAlpha(textColor, ColorValue.alpha(textColor) * 0.2F))
                        val start = offsetMapping.d(TextRange.e(deletionRange))
                        val end = offsetMapping.d(TextRange.d(deletionRange))
                        if (start != end) {
                            canvas.m(layoutResult.l(start, end), paint)
                        }
                    } else {
                        val value = second as EditingValue
                        if (!TextRange.b(value.selection)) {
                            paint.setColor(highlightColor)
                            val selection = value.selection
                            val start = offsetMapping.d(TextRange.e(selection))
                            val end = offsetMapping.d(TextRange.d(selection))
                            if (start != end) {
                                canvas.m(layoutResult.l(start, end), paint)
                            }
                        }
                    }
                    val hasOverflow = layoutResult.e()
                    val layoutInput = layoutResult.a
                    // Clipping applies only when the layout reports overflow and its overflow
                    // setting is not the mode compared against 3 here.
                    val clip = hasOverflow && !LayoutMath.sameOverflow(layoutInput.f, 3)
                    if (clip) {
                        val size = layoutResult.c
                        // The packed size keeps the width in the upper 32 bits and the height in
                        // the lower 32; for example, 0x0000006400000032 gives a 100 by 50
                        // rectangle starting at the origin.
                        val bounds = LayoutMath.rectOf(
                            0L,
                            SizeMath.sizeOf((size shr 32).toInt(), (size and 0xffffffffL).toInt()),
                        )
                        // This call is paired with the one in the finally block, which runs only
                        // when clip is true, even if text drawing throws.
                        canvas.g()
                        canvas.l(bounds, 1)
                    }
                    val spanStyle = layoutInput.b.a
                    val decoration = spanStyle.m
                    val foreground: TextForegroundStyle = spanStyle.a
                    // Missing decoration, shadow and draw style each fall back to a default before
                    // the text is painted.
                    val textDecoration = decoration ?: DecorationStyle.NONE
                    val shadowValue = spanStyle.n
                    val shadow = shadowValue ?: TextShadow.NONE
                    val drawStyleValue = spanStyle.o
                    val drawStyle = drawStyleValue ?: FillStyle.INSTANCE
                    try {
                        val brush = foreground.e()
                        val unspecified = UnspecifiedForeground.INSTANCE
                        // A brush foreground is painted with its own alpha, or 1.0 for the
                        // unspecified foreground; otherwise a solid color is used, with the
                        // fallback color for the unspecified foreground.
                        if (brush != null) {
                            val alpha = if (foreground !== unspecified) foreground.a() else 1.0F
                            androidx.compose.ui.text.n_2.h(layoutResult.b, canvas, brush, alpha, shadow, textDecoration, drawStyle)
                        } else {
                            val color = if (foreground !== unspecified) foreground.b() else ColorValue.FALLBACK
                            androidx.compose.ui.text.n_2.g(layoutResult.b, canvas, color, shadow, textDecoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.r()
                        }
                    }
                }
                Unit
            }

            // Applies the edit commands to the buffer in first, then passes the new value to the
            // input session if the ObjectRef holds one and finally to the callback in second. The
            // session is read from the ref on each call.
            1 -> {
                val operations = param as List<*>
                val session = (third as Ref.ObjectRef<*>).element as InputSession?
                val newValue = (first as com.airbnb.lottie.network.d_2).applyEditCommands(operations as List<androidx.compose.ui.text.input.EditCommand>)
                session?.updateState(null, newValue)
                (second as (Any?) -> Any?).invoke(newValue)
                Unit
            }

            // Removes the pre-draw callback from the captured observer while it is alive;
            // otherwise the callback is removed through the view's current observer.
            2 -> {
                (second as ViewTreeObserver).let { if (it.isAlive) it else (first as ViewSizeResolver<*>).view.viewTreeObserver }.removeOnPreDrawListener(third as PreDrawCallback)
                Unit
            }

            // Emits three items in fixed order: a header built from the density, the section
            // content with its delete callback, and the footer.
            3 -> {
                val scope = param as LazyListScope
                val density = first as Density
                val header = HeaderItemLambda(density, 0)
                scope.c(null, null, ComposableBlock(-387094342, header, true))
                val onDelete = third as DeleteCallback
                val sections = second as SectionList
                val content = SectionContentLambda(1, sections, onDelete)
                scope.c(null, null, ComposableBlock(1539257059, content, true))
                scope.c(null, null, ListItems.FOOTER)
                Unit
            }

            4 -> {
                (first as TypeConstructor).declarationDescriptor
                null
            }

            // Returns null when the entry's destination is not a RouteDestination or when navigate
            // returns null. It returns the same entry when navigate gives back the same
            // destination. For a different destination it builds a new entry with that
            // destination's default arguments added.
            5 -> {
                val backStackEntry = param as StackEntry
                val destination = backStackEntry.destination as? RouteDestination
                var result: StackEntry? = null
                if (destination != null) {
                    val arguments = backStackEntry.arguments
                    val options = second as RouteOptions
                    val navigator = first as RouteNavigator
                    val navigated = navigator.navigate(destination, arguments, options)
                    var entry: StackEntry? = backStackEntry
                    if (navigated == null) {
                        entry = null
                    } else if (navigated != destination) {
                        // The new entry takes its context, host lifecycle state and view model
                        // from the controller of the navigator's state.
                        val state = navigator.state()
                        val entryArguments = navigated.addInDefaultArgs(backStackEntry.arguments)
                        val controller = state.controller
                        entry = StackEntries.create(
                            controller.context,
                            navigated,
                            entryArguments,
                            controller.hostLifecycleState(),
                            controller.viewModel,
                        )
                    }
                    result = entry
                }
                result
            }

            // The entry is added to the list before the disposer is built, and the returned
            // disposer holds the dialog navigator, the entry and the list.
            6 -> {
                val entries = first as StateItemList
                val entry = second as StackEntry
                entries.add(entry)
                val dialogNavigator = third as DialogRouteNavigator
                EffectDisposer(dialogNavigator, entry, entries, 0)
            }

            // Adds the navigator's observer for the entry to the fragment's view lifecycle only
            // when all three hold: the owner is non-null, no pending operation carries this
            // fragment's tag, and that lifecycle is at least CREATED.
            7 -> {
                val owner = param as LifecycleOwner?
                val navigator = first as FragmentRouteNavigator
                val pendingOps = navigator.pendingOps
                val fragment = second as Fragment
                // Pending operations are pairs, and only their first element is compared with the
                // fragment tag.
                val alreadyPending = pendingOps.any { (it as Pair<*, *>).first == fragment.tag }
                if (owner != null && !alreadyPending) {
                    val lifecycle: Lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if (lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        val entry = third as StackEntry
                        lifecycle.addObserver(navigator.observerFactory.invoke(entry) as LifecycleObserver)
                    }
                }
                Unit
            }

            // Observes the LiveData for the owner's lifecycle with an observer tied to the state,
            // and returns a dispose action holding the LiveData and the observer.
            8 -> {
                val state = third as MutableState<*>
                val observer = StateObserver(state, 0)
                val owner = second as LifecycleOwner
                val liveData = first as androidx.lifecycle.LiveData<Any?>
                liveData.observe(owner, observer)
                DisposeAction(4, liveData, observer)
            }

            // Each key may be registered once: for example, a second registration under the same
            // key fails require with "Key <key> was used multiple times". Any saved state for the
            // key is dropped before the registry entry is stored.
            9 -> {
                val store = first as SaveableStateStore
                val key = second
                require(!store.registryHolders.containsKey(key)) { "Key $key was used multiple times " }
                store.savedStates.remove(key)
                val registry = third as StateRegistryEntry
                store.registryHolders.put(key, registry)
                EffectDisposer(registry, store, key, 1)
            }

            // Uses placeRelative when the node's W flag is set and place otherwise. Both offsets
            // are passed through the measure scope first.
            10 -> {
                val placementScope = param as PlacingScope
                val node = first as androidx.compose.foundation.layout.B_2
                val rtlAware = node.W
                val placeable = second as LayoutPlaceable
                val density: Density = third as MeasureScope
                if (rtlAware) {
                    PlacingScope.placeRelative(placementScope, placeable, density.V0(node.y), density.V0(node.V))
                } else {
                    PlacingScope.place(placementScope, placeable, density.V0(node.y), density.V0(node.V))
                }
                Unit
            }

            // Same placement as kind 10, with the flag read from Y instead of W.
            11 -> {
                val placementScope = param as PlacingScope
                val node = first as androidx.compose.foundation.layout.C_2
                val rtlAware = node.Y
                val placeable = second as LayoutPlaceable
                val density: Density = third as MeasureScope
                if (rtlAware) {
                    PlacingScope.placeRelative(placementScope, placeable, density.V0(node.y), density.V0(node.V))
                } else {
                    PlacingScope.place(placementScope, placeable, density.V0(node.y), density.V0(node.V))
                }
                Unit
            }

            // The x offset comes from the padding resolved for the scope's layout direction, so it
            // follows right-to-left layouts; the y offset comes from the padding without a
            // direction.
            12 -> {
                val placementScope = param as PlacingScope
                val node = third as androidx.compose.foundation.layout.E_2
                val padding: PaddingValues = node.y
                val measureScope = second as MeasureScope
                val x = measureScope.V0(padding.b(measureScope.layoutDirection))
                val y = measureScope.V0(node.y.c())
                PlacingScope.place(placementScope, first as LayoutPlaceable, x, y)
                Unit
            }

            // Serves as a traversal visitor. A node that passes the manager's check and the
            // position check at the drag event's x and y is stored in the ObjectRef, and traversal
            // is cancelled. Any other node lets traversal continue, so the first match is the one
            // kept.
            13 -> {
                val node = param as TraversableNode
                val dropTarget = node as DropTargetNode
                if (NodeOwners.requireOwner(second as DropTargetNode).dragAndDropManager.a(dropTarget)) {
                    val event = (third as com.google.gson.internal.bind.ListListenerDispatch).a as DragEvent
                    if (com.twitter.sdk.android.core.e.f(dropTarget, PositionMath.offsetOf(event.x, event.y))) {
                        (first as Ref.ObjectRef<Any?>).element = node
                        return TraversalAction.CancelTraversal
                    }
                }
                TraversalAction.ContinueTraversal
            }

            // Runs the callback in first on the element in second. An exception it returns is
            // passed to the context's exception handling rather than thrown from invoke.
            14 -> {
                val exception = UndeliveredElements.callCatchingException(first as (Any?) -> Any?, second, null)
                if (exception != null) {
                    CoroutineExceptions.handle(third as CoroutineContext, exception)
                }
                Unit
            }

            // Registers the back callback against the owner's lifecycle and returns a
            // DisposeCallback built around that callback.
            15 -> {
                val dispatcher = first as androidx.activity.OnBackPressedDispatcher
                val owner = second as LifecycleOwner
                val callback = third as BackCallback
                dispatcher.addCallback(owner, callback)
                DisposeCallback(callback, 7)
            }

            // Acts as a focus search filter. The starting target in first yields false, and a
            // target equal to second's f fails the check with the root message. Any other target
            // is decided by the predicate in third.
            16 -> {
                val target = param as FocusTarget
                val result: Boolean
                if (target == first as FocusTarget) {
                    result = false
                } else {
                    check(target != (second as androidx.compose.ui.focus.b_2).f) { "Focus search landed at the root." }
                    result = (third as (Any?) -> Any?).invoke(target) as Boolean
                }
                result
            }

            // Unlike kind 6, nothing is added to the list here; only the disposer over the list,
            // key and holder is returned.
            17 -> {
                val key = second
                val holder = third as TransitionHolder
                val entries = first as StateItemList
                EffectDisposer(entries, key, holder)
            }

            // Writes three optional animated values into the layer: an absent alpha or scale state
            // gives 1.0, and an absent origin gives the centre pivot. The scale state feeds two
            // layer properties.
            18 -> {
                val scope = param as GraphicsLayerScope
                val alpha = first as State<*>?
                scope.d(if (alpha != null) (alpha.value as Number).toFloat() else 1.0F)
                val scale = second as State<*>?
                scope.j(if (scale != null) (scale.value as Number).toFloat() else 1.0F)
                scope.i(if (scale != null) (scale.value as Number).toFloat() else 1.0F)
                val origin = third as State<*>?
                scope.W0(if (origin != null) (origin.value as PivotOrigin).packed else PivotOrigin.CENTER)
                Unit
            }

            19 -> {
                // Only the phase with ordinal 1 uses the captured origin. Ordinals 0 and 2, or a
                // null captured origin, all yield a PivotOrigin at CENTER.
                val origin: PivotOrigin? = when ((param as VisibilityPhase).ordinal) {
                    0 -> null
                    1 -> first as PivotOrigin?
                    2 -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                PivotOrigin(origin?.packed ?: PivotOrigin.CENTER)
            }

            // Calls the completion callback with the cause, closes or cancels the actor's channel
            // with the same cause, and then drains whatever is left.
            20 -> {
                val cause = param as Throwable?
                (first as (Any?) -> Any?).invoke(cause)
                val actor = second as com.google.crypto.tink.g_2
                (actor.c as MessageChannel).closeOrCancel(cause, false)
                // Hand every message still queued to the undelivered-message callback.
                var delivered: Unit?
                do {
                    // A FailedResult from tryReceive counts as no message, so the loop ends at the
                    // first failed receive. Each real message is passed, with the cause, to the
                    // callback in third.
                    var message: Any? = (actor.c as MessageChannel).tryReceive()
                    delivered = null
                    if (message is FailedResult) {
                        message = null
                    }
                    if (message != null) {
                        (third as (Any?, Any?) -> Any?).invoke(message, cause)
                        delivered = Unit
                    }
                } while (delivered != null)
                Unit
            }

            // The delta is negated when the node is not forward, dispatched through the
            // nested-scroll scope and converted back. If less was consumed than requested, the job
            // is cancelled; for example, a delta of 10 with 6 consumed cancels it with "(6.0 <
            // 10.0)".
            21 -> {
                val delta = (param as Number).toFloat()
                val node = first as ScrollNode
                val sign = if (node.forward) 1.0F else -1.0F
                val scaledDelta = sign * delta
                val scrollLogic = node.scrollLogic
                val available = scrollLogic.adjust(scrollLogic.toOffset(scaledDelta))
                val consumed = scrollLogic.toFloat(scrollLogic.adjust((third as NestedScrollScope).a(available))) * sign
                if (Math.abs(consumed) < Math.abs(delta)) {
                    val exception = CancellationException(
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)",
                    )
                    exception.initCause(null)
                    (second as Job).cancel(exception)
                }
                Unit
            }

            // Runs one shrink step per layout. While overflowed is true and the size is not
            // settled, the font size drops by stepSize. Reaching or passing minSize clamps to
            // minSize and settles; a layout without overflow also settles. For example, size 20
            // with step 2 and minimum 16 goes to 18, then to 16 and settled.
            22 -> {
                val layoutResult = param as TextLayoutResult
                val overflowed = layoutResult.d()
                val settled = second as MutableState<Boolean>
                if (overflowed && !settled.value) {
                    val fontSize = third as MutableState<Float>
                    val currentSize = fontSize.value
                    val config = first as ShrinkingTextConfig
                    val reducedSize = currentSize - TextSizes.value(config.stepSize)
                    val minSize = config.minSize
                    if (reducedSize <= TextSizes.value(minSize)) {
                        fontSize.value = TextSizes.value(minSize)
                        settled.value = true
                    } else {
                        fontSize.value = reducedSize
                    }
                } else {
                    settled.value = true
                }
                Unit
            }

            else -> {
                // Places every item except lastItem in list order, then places lastItem after
                // them, even if it sits earlier in the list; a null lastItem places all items in
                // order.
                val scope = param as PlacingScope
                val items = first as List<*>
                val size = items.size
                val lastItem = second as ItemPlacer?
                for (index in 0 until size) {
                    val item = items[index] as ItemPlacer
                    if (item !== lastItem) {
                        item.place(scope)
                    }
                }
                lastItem?.place(scope)
                // Read only for its side effect on the state.
                (third as MutableState<*>).value
                Unit
            }
        }
    }
}
