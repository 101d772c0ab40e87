/*
 * Implements one function type that runs one of many unrelated small behaviours, chosen by a case
 * index fixed at construction and applied to a captured value. The behaviours are: consuming
 * scroll deltas for a grid and a pager, clamping a text scroller offset, collecting alignment
 * lines up a coordinator chain, building reflection descriptors and erased types, shutting down a
 * recomposer, recording snapshot reads, and setting semantics. Each branch casts the captured
 * value and the argument to the types it needs, so a mismatch throws ClassCastException. No state
 * lives in the callback itself; every branch reads or mutates the captured object or the argument.
 */
package app.core

import adapter.`TweetFeedAdapter$$ExternalSyntheticThrowCCEIfNotNull1`
import android.view.Choreographer
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.runtime.ControlledComposition
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Remeasurement
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.platform.n0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.input.EditCommand
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns as BuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment as DeserializedFragment
import app.builtins.loading.BuiltInsFragmentLoader
import app.collections.ObjectIntMap
import app.compose.internal.AlignmentLines
import layout.AlignmentLine
import app.compose.layout.CoordinatesUtils
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt as PackageFragments
import app.deserialization.ClassDeserializer
import app.deserialization.ClassKey
import app.effects.DisposeAction
import app.effects.EffectHost
import app.effects.EffectOwner
import app.fonts.FontResolver
import app.fonts.TypefaceRequest
import app.graphics.TransformMatrix
import app.input.EditCommandHandler
import app.javatypes.ErasureAttributes
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import app.pager.MeasuredPage
import app.pager.PagerMeasureResult
import pager.PagerStateHolder as PagerState
import app.projection.ProjectionComputer
import typecheck.TypeRefiner
import app.registry.KeyGroup
import app.registry.KeyRegistry
import app.registry.RegistryEntry
import app.runtime.DisposableEffectScope
import app.runtime.FloatState
import app.runtime.FrameClock
import app.runtime.Recomposer
import app.runtime.RecomposerState
import saveable.SaveableHolder
import app.screens.EntryCallback
import app.screens.ScreenHost
import app.semantics.SemanticsSetters
import app.semantics.SemanticsValue
import app.shared.SharedFunctions
import app.snapshots.SnapshotObserver
import app.text.Handle
import app.text.ScrollerPosition
import app.typeparams.TypeParameterCollector
import app.types.ErasureKey
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import app.types.MapSubstitution
import app.types.TypeProjections
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import app.util.Operations
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.min
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor as h_2

/**
 * A single-argument callback whose behaviour is selected by [caseIndex] and which works on [captured].
 */
class SwitchCallback(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Dispatches on caseIndex. Any index without its own branch, including negative values and
     * values above 28, falls into the final else branch. Scroll branches return the amount
     * actually consumed, and most others return Unit or a built object.
     */
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The incoming delta is negated so the work below runs in the grid's own
                // direction, and the return negates again. If the whole amount is consumed, an
                // argument of -10 comes back as -10.
                var offset = -(arg as Number).toFloat()
                val state = captured as GridState
                // Scrolling is refused outright at an edge. An offset of -5 while
                // canScrollForward() is false becomes 0, and the callback then reports nothing
                // consumed.
                if (offset < 0f && !state.canScrollForward() || offset > 0f && !state.canScrollBackward()) {
                    offset = 0f
                } else {
                    // A drag must start with at most half a pixel still pending from an earlier
                    // pass. Otherwise check throws IllegalStateException with the pending value in
                    // its message.
                    check(abs(state.scrollToBeConsumed) <= 0.5f) {
                        "entered drag with non-zero pending scroll: ${state.scrollToBeConsumed}"
                    }
                    // Sub-pixel amounts accumulate across calls. For example, 0.2 pending plus 0.4
                    // gives 0.6, which passes the half-pixel test below and is handled as a whole
                    // pixel.
                    state.scrollToBeConsumed += offset
                    if (abs(state.scrollToBeConsumed) > 0.5f) {
                        val info = state.layoutInfoState.value as GridMeasureResult
                        val targetScrollOffset = state.scrollToBeConsumed
                        // Rounds to the nearest whole pixel. For example, 3.9 becomes 4 and -0.6
                        // becomes -1.
                        val scrollOffset = targetScrollOffset.roundToInt()
                        val prefetchStrategy = state.prefetchStrategy
                        val prefetchScope = state.prefetchScope

                        // Try to shift the visible items directly instead of remeasuring.
                        var scrolledWithoutRemeasure = false
                        // Shifting items in place is only tried when the last measure result needs
                        // no remeasure, has visible items and has a first visible line. Every
                        // other case falls through to the forced remeasure below.
                        if (!info.remeasureNeeded) {
                            val items = info.visibleItemsInfo
                            if (items.isNotEmpty()) {
                                val firstVisibleLine = info.firstVisibleLine
                                if (firstVisibleLine != null) {
                                    val newLineScrollOffset = info.firstVisibleLineScrollOffset - scrollOffset
                                    // The first line must stay visible after the shift. With an
                                    // offset of 10 into a line of 50 and a scrollOffset of 4, the
                                    // new offset 6 qualifies, while a scrollOffset of 12 gives -2
                                    // and forces a remeasure.
                                    if (newLineScrollOffset >= 0 &&
                                        newLineScrollOffset < firstVisibleLine.mainAxisSizeWithSpacings
                                    ) {
                                        val firstItem = items.first() as GridItem
                                        val lastItem = items.last() as GridItem
                                        val viewportEnd = info.viewportEndOffset
                                        val viewportStart = info.viewportStartOffset
                                        val orientation = info.orientation
                                        // For a negative shift, the ends of both the first and
                                        // last items must extend past their viewport edges by more
                                        // than the shift. For a positive shift, both items must
                                        // start before those edges by more than it. Because the
                                        // comparison is strict, an exact tie goes to the remeasure
                                        // path.
                                        val canApply = if (scrollOffset < 0) {
                                            min(
                                                SharedFunctions.mainAxisOffset(firstItem, orientation) +
                                                    firstItem.mainAxisSizeWithSpacings - viewportStart,
                                                SharedFunctions.mainAxisOffset(lastItem, orientation) +
                                                    lastItem.mainAxisSizeWithSpacings - viewportEnd
                                            ) > -scrollOffset
                                        } else {
                                            min(
                                                viewportStart - SharedFunctions.mainAxisOffset(firstItem, orientation),
                                                viewportEnd - SharedFunctions.mainAxisOffset(lastItem, orientation)
                                            ) > scrollOffset
                                        }
                                        if (canApply) {
                                            info.firstVisibleLineScrollOffset -= scrollOffset
                                            val itemCount = items.size
                                            for (index in 0 until itemCount) {
                                                val item = items[index] as GridItem
                                                // The item offset keeps one coordinate in the upper
                                                // 32 bits and the other in the lower 32 bits.
                                                // Vertical items move only in the lower half and
                                                // horizontal items only in the upper half, by
                                                // scrollOffset.
                                                val packed = item.offset
                                                val isVertical = item.isVertical
                                                val x = if (isVertical) {
                                                    (packed shr 32).toInt()
                                                } else {
                                                    (packed shr 32).toInt() + scrollOffset
                                                }
                                                item.offset = kotlin.reflect.l.c(
                                                    x,
                                                    if (isVertical) (packed and 0xffffffffL).toInt() + scrollOffset
                                                    else (packed and 0xffffffffL).toInt()
                                                )
                                                // After its offset changes, the item's animator is
                                                // updated once for each placeable index, using the
                                                // item key.
                                                val placeableCount = item.placeables.size
                                                for (placeableIndex in 0 until placeableCount) {
                                                    item.animator.updatePlacement(placeableIndex, item.key)
                                                }
                                            }
                                            // Records the whole-pixel shift on the measure result
                                            // before that result is applied back to the state.
                                            info.consumedScroll = scrollOffset
                                            // A positive shift moves content back from the end,
                                            // so forward scrolling becomes possible. This path
                                            // only ever sets the flag and never clears it.
                                            if (!info.canScrollForward && scrollOffset > 0) {
                                                info.canScrollForward = true
                                            }
                                            // The adjusted result is applied first, and the
                                            // placement scope is invalidated only afterwards, so
                                            // that invalidation sees the shifted offsets.
                                            state.applyMeasureResult(info, true)
                                            Operations.invalidateScope(state.placementScopeInvalidator)
                                            // Consumption is measured as how much the pending
                                            // amount dropped while the result was applied. The
                                            // prefetch strategy receives that amount only when
                                            // prefetching is enabled.
                                            val consumed = targetScrollOffset - state.scrollToBeConsumed
                                            if (state.prefetchingEnabled) {
                                                prefetchStrategy.d(prefetchScope, consumed, info)
                                            }
                                            scrolledWithoutRemeasure = true
                                        }
                                    }
                                }
                            }
                        }
                        // Fallback path: a forced remeasure, if a remeasurement is attached, is
                        // expected to consume the pending scroll. Consumption is again read as the
                        // drop in scrollToBeConsumed.
                        if (!scrolledWithoutRemeasure) {
                            state.remeasurement?.forceRemeasure()
                            val consumed = targetScrollOffset - state.scrollToBeConsumed
                            val layoutInfo = state.layoutInfo()
                            if (state.prefetchingEnabled) {
                                prefetchStrategy.d(prefetchScope, consumed, layoutInfo)
                            }
                        }
                    }
                    // Give back whatever was not consumed.
                    if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                        // Any remainder above half a pixel is subtracted from the reported offset
                        // and cleared. For example, an offset of 10 with 3 left unconsumed reports
                        // 7, and the state is reset so the next drag passes the check above.
                        offset -= state.scrollToBeConsumed
                        state.scrollToBeConsumed = 0f
                    }
                }
                -offset
            }
            // Adds the node's alignment line values to the captured collection, then each ancestor
            // coordinator's lines, stopping at the collection owner's coordinator. Nothing happens
            // unless node.X() holds.
            1 -> {
                val node = arg as AlignmentLinesOwner
                if (node.X()) {
                    // When the node's line data is dirty, W() runs before the values are read.
                    if (node.l().dirty) {
                        node.W()
                    }
                    val alignmentLines = captured as AlignmentLines
                    for (entry in node.l().lineValues.entries) {
                        AlignmentLines.addAlignmentLine(
                            alignmentLines,
                            entry.key as AlignmentLine,
                            (entry.value as Number).toInt(),
                            node.D()
                        )
                    }

                    // Walk up the coordinator chain until the owner's own coordinator is reached.
                    var coordinator = node.D().parentCoordinator!!
                    // The walk relies on reaching the owner's coordinator. If a null parent
                    // coordinator comes first, the !! operator throws NullPointerException.
                    while (coordinator != alignmentLines.owner.D()) {
                        // Each line already known for this coordinator is re-added using the
                        // position reported for it at this coordinator.
                        for (alignmentLine in alignmentLines.linesFor(coordinator).keys) {
                            AlignmentLines.addAlignmentLine(
                                alignmentLines,
                                alignmentLine,
                                alignmentLines.positionFor(coordinator, alignmentLine),
                                coordinator
                            )
                        }
                        coordinator = coordinator.parentCoordinator!!
                    }
                }
                Unit
            }
            // Ignores the scope beyond the cast and returns a DisposeAction over the captured host
            // with tag 0. Cases 3 and the else branch differ only in captured type and tag.
            2 -> {
                arg as DisposableEffectScope
                DisposeAction(captured as EffectHost, 0)
            }
            3 -> {
                arg as DisposableEffectScope
                DisposeAction(captured as EffectOwner, 2)
            }
            // Builds the primitive array type for the captured primitive, using the built-ins of
            // the module passed in.
            4 -> {
                val module = arg as ModuleDescriptor
                module.builtIns.getPrimitiveArrayKotlinType(captured as PrimitiveType)
            }
            // The module is only type-checked. The captured type is returned unchanged.
            5 -> {
                arg as ModuleDescriptor
                captured as KotlinType
            }
            // Applies a scroll delta to the pager in whole pixels, clamps it to the allowed range,
            // and returns either the clamped pixel amount or the original delta.
            6 -> {
                var delta = (arg as Number).toFloat()
                val state = captured as PagerState
                // With page 2, a page size plus spacing of 100 and an offset fraction of 0.25, the
                // position below is 200 + 25 = 225.
                val scrollPixels = state.currentPage().toLong() * state.pageSizeWithSpacing()

                // The current scroll position in pixels.
                val currentScrollPosition =
                    (state.currentPageOffsetFraction() * state.pageSizeWithSpacing()).roundToLong() + scrollPixels

                // Only whole pixels are applied; the fraction is kept for the next pass.
                val nonAppliedPassDelta = state.previousPassDelta + delta
                val nonAppliedFullDelta = nonAppliedPassDelta.roundToLong()
                // The rounding remainder is carried to the next call. For example, 0.3 carried
                // plus a 4.4 delta gives 4.7, so 5 pixels are applied and -0.3 is kept.
                state.previousPassDelta = nonAppliedPassDelta - nonAppliedFullDelta

                // A delta smaller than 0.0001 in size changes nothing and is returned as is,
                // although the carried remainder above has still been updated.
                if (!(abs(delta) < 0.0001f)) {
                    val targetScrollPosition = nonAppliedFullDelta + currentScrollPosition
                    val coercedTarget =
                        kotlin.reflect.l.q(targetScrollPosition, state.minScrollOffset, state.maxScrollOffset)
                    // Continuing the example, a target of 230 with a maximum of 228 is coerced to
                    // 228. That marks the target as changed and leaves 3 pixels to scroll.
                    val targetScrollPositionChanged = targetScrollPosition != coercedTarget

                    // The amount of pixels to scroll by, after considering out of bounds.
                    val pixelsToScrollAfterCoercing = coercedTarget - currentScrollPosition
                    val perceivedDelta = pixelsToScrollAfterCoercing.toFloat()
                    state.scrollDelta = perceivedDelta
                    // The forward and backward flags are only rewritten for a non-zero move, and
                    // then exactly one of them becomes true.
                    if (abs(pixelsToScrollAfterCoercing) != 0L) {
                        state.canScrollForwardState.value = perceivedDelta > 0f
                        state.canScrollBackwardState.value = perceivedDelta < 0f
                    }

                    val currentLayoutInfo = state.measureResultState.value as PagerMeasureResult
                    val scrollToBeConsumed = pixelsToScrollAfterCoercing.toInt()
                    // intDistance has the opposite sign to the pixel move. The 3-pixel move above
                    // gives an intDistance of -3.
                    val intDistance = -scrollToBeConsumed
                    val pageSizeWithSpacing = currentLayoutInfo.pageSize + currentLayoutInfo.pageSpacing

                    // Try to shift the visible pages directly instead of remeasuring.
                    var consumed = false
                    if (!currentLayoutInfo.remeasureNeeded) {
                        val pages = currentLayoutInfo.visiblePagesInfo
                        if (pages.isNotEmpty() && currentLayoutInfo.firstVisiblePage != null) {
                            val newFirstPageOffset = currentLayoutInfo.firstVisiblePageScrollOffset - intDistance
                            // As in the grid path, the first visible page must keep an offset
                            // between 0 and the page size plus spacing, excluding the upper end.
                            if (newFirstPageOffset >= 0 && newFirstPageOffset < pageSizeWithSpacing) {
                                // Guards against division by zero when pages have no size, in
                                // which case the fraction is left as it is.
                                val fractionDelta = if (pageSizeWithSpacing != 0) {
                                    intDistance.toFloat() / pageSizeWithSpacing
                                } else {
                                    0f
                                }
                                val newFraction = currentLayoutInfo.currentPageOffsetFraction - fractionDelta
                                // The shifted fraction must stay strictly between -0.5 and 0.5.
                                // Otherwise the current page would change, and a remeasure is used
                                // instead.
                                if (currentLayoutInfo.currentPage != null &&
                                    !(newFraction >= 0.5f) && !(newFraction <= -0.5f)
                                ) {
                                    val firstPage = pages.first() as MeasuredPage
                                    val lastPage = pages.last() as MeasuredPage
                                    val viewportEnd = currentLayoutInfo.viewportEndOffset
                                    val viewportStart = currentLayoutInfo.viewportStartOffset
                                    // Uses the same edge test as the grid branch, but with the
                                    // pages' own offsets and a fixed page size plus spacing for
                                    // every page.
                                    val canApply = if (intDistance < 0) {
                                        min(
                                            firstPage.offset + pageSizeWithSpacing - viewportStart,
                                            lastPage.offset + pageSizeWithSpacing - viewportEnd
                                        ) > -intDistance
                                    } else {
                                        min(viewportStart - firstPage.offset, viewportEnd - lastPage.offset) > intDistance
                                    }
                                    if (canApply) {
                                        currentLayoutInfo.currentPageOffsetFraction -= fractionDelta
                                        currentLayoutInfo.firstVisiblePageScrollOffset -= intDistance
                                        val pageCount = pages.size
                                        for (index in 0 until pageCount) {
                                            (pages[index] as MeasuredPage).applyScrollDelta(intDistance)
                                        }
                                        // Pages laid out before and after the visible ones are
                                        // shifted by the same distance, so all measured pages stay
                                        // consistent.
                                        val pagesBefore = currentLayoutInfo.extraPagesBefore
                                        val beforeCount = pagesBefore.size
                                        for (index in 0 until beforeCount) {
                                            (pagesBefore[index] as MeasuredPage).applyScrollDelta(intDistance)
                                        }
                                        val pagesAfter = currentLayoutInfo.extraPagesAfter
                                        val afterCount = pagesAfter.size
                                        for (index in 0 until afterCount) {
                                            (pagesAfter[index] as MeasuredPage).applyScrollDelta(intDistance)
                                        }
                                        if (!currentLayoutInfo.canScrollForward && intDistance > 0) {
                                            currentLayoutInfo.canScrollForward = true
                                        }
                                        state.applyMeasureResult(currentLayoutInfo, true)
                                        Operations.invalidateScope(state.placementScopeInvalidator)
                                        consumed = true
                                    }
                                }
                            }
                        }
                    }
                    // Fallback path: the move is added to the stored offset fraction as a share of
                    // one page, for example 3 / 100 = 0.03, and a remeasure is forced if a
                    // Remeasurement is present.
                    if (!consumed) {
                        val scrollPosition = state.scrollPosition
                        val positionState = scrollPosition.state as PagerState
                        val scrolledBy = if (positionState.pageSizeWithSpacing() == 0) {
                            0f
                        } else {
                            scrollToBeConsumed.toFloat() / positionState.pageSizeWithSpacing()
                        }
                        val fractionState = scrollPosition.offsetFractionState as FloatState
                        fractionState.floatValue = fractionState.floatValue + scrolledBy
                        (state.remeasurementState.value as Remeasurement?)?.forceRemeasure()
                    }
                    // When clamping changed the target, the clamped pixel count is reported
                    // instead of the requested delta, so the caller sees the overscroll as not
                    // consumed.
                    delta = if (targetScrollPositionChanged) {
                        pixelsToScrollAfterCoercing.toFloat()
                    } else {
                        delta
                    }
                }
                delta
            }
            // Sets a semantics property whose value combines Handle.Cursor with the position the
            // captured provider returns at call time.
            7 -> {
                val receiver = arg as SemanticsPropertyReceiver
                val key = androidx.compose.foundation.text.selection.w_2.c
                val position = (captured as OffsetProvider).provide()
                receiver.set(
                    key,
                    androidx.compose.foundation.text.selection.v_2(Handle.Cursor, position, 2, true)
                )
                Unit
            }
            // The matrix values array is passed to T on the root of the captured coordinates, only
            // when G() holds for them.
            8 -> {
                val values = (arg as TransformMatrix).values
                val coordinates = captured as LayoutCoordinates
                if (coordinates.G()) {
                    CoordinatesUtils.findRoot(coordinates).T(coordinates, values)
                }
                Unit
            }
            // Clamps the scroller offset to the range 0 to maximum. For example, an offset of 90
            // with a maximum of 100 and a delta of 20 becomes 100 and returns 10, while an offset
            // of 5 with a delta of -8 becomes 0 and returns -5.
            9 -> {
                var delta = (arg as Number).toFloat()
                val position = captured as ScrollerPosition
                val updated = position.offsetState.floatValue + delta
                val maximumState = position.maximumState
                val maximum = maximumState.floatValue
                val offsetState = position.offsetState
                if (updated > maximum) {
                    delta = maximumState.floatValue - offsetState.floatValue
                } else if (updated < 0f) {
                    delta = -offsetState.floatValue
                }
                offsetState.floatValue = offsetState.floatValue + delta
                delta
            }
            10 -> {
                SemanticsSetters.apply(arg as SemanticsPropertyReceiver, (captured as SemanticsValue).value)
                Unit
            }
            11 -> {
                val command = arg as EditCommand
                (captured as EditCommandHandler).handle(command)
                Unit
            }
            // Returns null when no built-ins data is found for the package. Otherwise it creates
            // the fragment and initializes it with the loader's components before returning it.
            12 -> {
                val fqName = arg as FqName
                val loader = captured as BuiltInsFragmentLoader
                val stream = loader.resourceFinder.findBuiltInsData(fqName)
                val fragment = if (stream != null) {
                    Operations.createPackageFragment(fqName, loader.storageManager, loader.module, stream)
                } else {
                    null
                }
                if (fragment != null) {
                    fragment.initialize(loader.components)
                }
                fragment
            }
            // Lookup order matters: fictitious class factories win first, then skipped ids yield
            // null, and only then is real class data deserialized.
            13 -> {
                val key = arg as ClassKey
                val deserializer = captured as ClassDeserializer
                val components = deserializer.components
                val classId = key.classId
                for (factory in components.fictitiousClassDescriptorFactories as Iterable<*>) {
                    val descriptor = (factory as ClassDescriptorFactory).createClass(classId)
                    if (descriptor != null) {
                        return descriptor
                    }
                }

                // Class ids listed in skippedClassIds always yield null, even when class data for
                // them could be found.
                if (ClassDeserializer.skippedClassIds.contains(classId)) {
                    return null
                }

                // Data carried on the key is preferred; the class data finder is asked only when
                // the key has none. If neither gives data, the result is null.
                val classData = key.classData
                    ?: (components.classDataFinder as ClassDataFinder).findClassData(classId)
                    ?: return null
                val outerClassId = classId.outerClassId
                val nameResolver = classData.component1()
                val classProto = classData.component2()
                val metadataVersion = classData.component3()
                // Top-level classes get a fresh context from a package fragment. Nested classes
                // reuse the context of their outer class.
                val context = if (outerClassId == null) {
                    val packageFqName = classId.packageFqName
                    val fragment = PackageFragments.packageFragments(
                        components.packageFragmentProvider as PackageFragmentProvider,
                        packageFqName
                    ).firstOrNull {
                        val candidate = it as PackageFragmentDescriptor
                        // Fragments that are not deserialized are accepted as is. Deserialized
                        // ones must declare the class name, and if no fragment qualifies the
                        // result is null.
                        candidate !is DeserializedFragment ||
                            candidate.hasTopLevelClass(classId.shortClassName)
                    } as PackageFragmentDescriptor? ?: return null

                    val typeTable = kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable(classProto.typeTable)
                    val emptyTable = reflectbridge.ReflectCompanions.emptyVersionRequirementTable()
                    val versionRequirementTable =
                        SharedFunctions.createVersionRequirementTable(classProto.versionRequirementTable)
                    deserializer.components.createContext(
                        fragment,
                        nameResolver,
                        typeTable,
                        versionRequirementTable,
                        metadataVersion,
                        null
                    )
                } else {
                    // The outer class is deserialized first through the same deserializer, so deep
                    // nesting resolves outermost first. If that fails, the result is null.
                    val outerClass = deserializer.deserializeClass(outerClassId, null) as? h_2 ?: return null
                    // The nested class must be known to its outer class.
                    if (!outerClass.`hasNestedClass$deserialization`(classId.shortClassName)) {
                        return null
                    }
                    outerClass.c
                }
                // The source element from the class data is passed with the chosen context, proto,
                // name resolver and metadata version to build the class descriptor.
                val sourceElement = classData.component4()
                h_2(context, classProto, nameResolver, metadataVersion, sourceElement)
            }
            // The class id is ignored. The fragment's source is returned, or NO_SOURCE when it has
            // none.
            14 -> {
                arg as ClassId
                (captured as DeserializedFragment).source ?: SourceElement.NO_SOURCE
            }
            // Resolves a copy of the request whose first field is null and whose other fields are
            // copied. The resolved value is returned.
            15 -> {
                val request = arg as TypefaceRequest
                val effectiveRequest = TypefaceRequest(
                    null,
                    request.fontWeight,
                    request.fontStyle,
                    request.fontSynthesis,
                    request.resourceLoaderCacheKey
                )
                (captured as FontResolver).resolve(effectiveRequest).value
            }
            16 -> {
                val setting = arg as FontVariation.Setting
                "'${setting.c()}' ${setting.b()}"
            }
            // Refines the captured type with the given refiner and returns the refined type's
            // member scope.
            17 -> {
                val refiner = arg as TypeRefiner
                (captured as KotlinType).refine(refiner).memberScope
            }
            // Computes an erased type for the key's type parameter. If that parameter is already
            // in the visited set, the result comes from I(attributes) instead of the bounds.
            18 -> {
                val key = arg as ErasureKey
                val typeParameter = key.typeParameter
                val erasure = captured as com.google.firebase.messaging.q_2
                val attributes = key.attributes
                val erasureAttributes = attributes as ErasureAttributes
                val visited = erasureAttributes.visitedTypeParameters
                if (visited != null && visited.contains(typeParameter.original)) {
                    erasure.I(attributes)
                } else {
                    val defaultType = typeParameter.defaultType
                    // LinkedHashSet keeps parameters in discovery order and drops duplicates, so
                    // each gets one substitution.
                    val parameters = LinkedHashSet<TypeParameterDescriptor>()
                    TypeParameterCollector.collect(defaultType, defaultType, parameters, visited)
                    // Parameters already visited get a direct projection. The others are erased
                    // against attributes whose visited set also contains the current parameter, so
                    // any nested erasure that reaches it again takes the visited branch.
                    val substitutions = parameters.associate { descriptor ->
                        val projection = if (visited != null && visited.contains(descriptor)) {
                            TypeProjections.projectionFor(descriptor, attributes)
                        } else {
                            val currentVisited = erasureAttributes.visitedTypeParameters
                            val erasedUpperBound = erasure.P(
                                descriptor,
                                erasureAttributes.copy(
                                    visitedTypeParameters = if (currentVisited != null) {
                                        currentVisited + typeParameter
                                    } else {
                                        SharedFunctions.setOf(typeParameter)
                                    }
                                )
                            )
                            ProjectionComputer.computeProjection(descriptor, attributes, erasure, erasedUpperBound)
                        }
                        descriptor.typeConstructor to projection
                    }

                    val substitutor = TypeSubstitutor.create(MapSubstitution(substitutions, false))
                    val upperBounds = typeParameter.upperBounds
                    val upperBoundCandidates = erasure.o0(substitutor, upperBounds, attributes)
                    // An empty candidate set falls back to I(attributes). More than one candidate
                    // makes require throw IllegalArgumentException.
                    if (!upperBoundCandidates.backing.isEmpty()) {
                        require(upperBoundCandidates.backing.size == 1) {
                            "Should only be one computed upper bound if no need to intersect all bounds"
                        }
                        upperBoundCandidates.single() as KotlinType
                    } else {
                        erasure.I(attributes)
                    }
                }
            }
            // Completion handler: the throwable is ignored, and the captured frame callback is
            // removed from the shared choreographer.
            19 -> {
                arg as Throwable?
                FrameClock.choreographer.removeFrameCallback(captured as Choreographer.FrameCallback)
                Unit
            }
            // Builds a cancellation exception whose cause is the completion throwable, which may
            // be null, and uses it to shut down the recomposer.
            20 -> {
                val cause = arg as Throwable?
                val effectCancellationException = CancellationException("Recomposer effect job completed")
                effectCancellationException.initCause(cause)
                val recomposer = captured as Recomposer
                // State changes happen under stateLock, so the runner check and the state update
                // cannot interleave with other holders of that lock.
                synchronized(recomposer.stateLock) {
                    val runnerJob = recomposer.runnerJob
                    // With a runner job, the state becomes ShuttingDown, the job is cancelled, the
                    // work continuation is dropped, and a further completion handler is attached.
                    // Without one, the exception is stored as the close cause and the state
                    // becomes ShutDown directly.
                    if (runnerJob != null) {
                        recomposer.stateFlow.updateState(null, RecomposerState.ShuttingDown)
                        val running = Recomposer.runningRecomposers
                        runnerJob.cancel(effectCancellationException)
                        recomposer.workContinuation = null
                        runnerJob.invokeOnCompletion(DualSwitchCallback(18, recomposer, cause))
                    } else {
                        recomposer.closeCause = effectCancellationException
                        recomposer.stateFlow.updateState(null, RecomposerState.ShutDown)
                    }
                }
                Unit
            }
            21 -> {
                (captured as ControlledComposition).a(arg)
                Unit
            }
            // Returns true when the key is free. For example, with reserved ["a"], group keys
            // ["b"] and extra keys [] the key "c" gives true and "b" gives false; an empty
            // registry accepts every key.
            22 -> {
                val key = arg as String
                val registry = captured as KeyRegistry
                val reservedKeys = registry.reservedKeys
                val groups = (registry.groups.value as Map<*, *>).values as Iterable<*>
                val groupKeys = ArrayList<Any?>()
                for (group in groups) {
                    groupKeys.addAll((group as KeyGroup).keys)
                }
                // The key is free only if no known source already uses it.
                !(reservedKeys + groupKeys + (registry.extraKeys.value as List<*>)).contains(key)
            }
            // Wraps the entry and captured host in a new EntryCallback with tag 0.
            23 -> {
                val entry = arg as RegistryEntry
                EntryCallback(0, captured as ScreenHost, entry)
            }
            // The string argument is only type-checked. The result is the counter value before the
            // increment.
            24 -> {
                arg as String
                ((captured as com.airbnb.lottie.network.d_2).second as AtomicInteger).getAndIncrement()
            }
            // Without a registry every value counts as saveable, so the result is true.
            25 -> {
                val registry = (captured as SaveableHolder).registry
                registry?.canBeSaved(arg as Any) ?: true
            }
            // Records a read of arg for the observer's current scope. While the observer is
            // paused, reads are dropped.
            26 -> {
                val observer = captured as SnapshotObserver
                if (!observer.isPaused) {
                    synchronized(observer.lock) {
                        // A current map and scope must exist while reads are recorded; otherwise
                        // !! throws NullPointerException.
                        val scopeMap = observer.currentMap!!
                        val scope = scopeMap.currentScope!!
                        val token = scopeMap.currentToken
                        var reads = scopeMap.currentScopeReads
                        // The first read in a scope creates its read map, stores it as current and
                        // registers it under the scope, so later reads reuse the same map.
                        if (reads == null) {
                            reads = ObjectIntMap()
                            scopeMap.currentScopeReads = reads
                            scopeMap.scopeToValues.set(scope, reads)
                        }
                        scopeMap.recordRead(arg, token, scope, reads)
                    }
                }
                Unit
            }
            // Builds an invariant array type with the module's built-ins, taking the element type
            // Any from the captured built-ins.
            27 -> {
                val module = arg as ModuleDescriptor
                val builtIns = module.builtIns
                val variance = Variance.INVARIANT
                builtIns.getArrayType(variance, (captured as BuiltIns).getAnyType())
            }
            28 -> {
                `TweetFeedAdapter$$ExternalSyntheticThrowCCEIfNotNull1`.m(arg)
                throw NullPointerException()
            }
            else -> {
                // Default branch: returns a DisposeAction over the captured value with tag 6.
                arg as DisposableEffectScope
                DisposeAction(captured as n0_2, 6)
            }
        }
    }
}
