/*
 * Holds every argument of a lazy grid composable call and replays that call when invoked with a
 * Composer. Kind 0 forwards to ContentComposer.LazyGridContent with a GridColumns spec, and kind 1
 * forwards to LazyGridContentImpl.content with a LazyGridSlotsProvider. The second invoke argument
 * is ignored, and each branch returns the shared unit value.
 */
package app.core

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells as GridColumns
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import support.KotlinUnit
import O.d_2 as ComposeUpdater
import app.gridcore.LazyGridContentImpl
import app.support.CompatUtils as ContentComposer
import kotlin.jvm.internal.Lambda

/**
 * Both public constructors funnel into this one. slots holds either a GridColumns or a
 * LazyGridSlotsProvider, and kind records which, so invoke can cast it back.
 */
class LazyGridLambda private constructor(
    val kind: Int,
    val slots: Any,
    val modifier: Modifier,
    val gridState: GridState,
    val contentPadding: PaddingValues,
    val reverseLayout: Boolean,
    val verticalArrangement: Arrangement.Vertical,
    val horizontalArrangement: Arrangement.Horizontal,
    val flingBehavior: FlingBehavior,
    val userScrollEnabled: Boolean,
    val content: Function1<*, *>,
    val changedFlags: Int,
    val changed2: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * The kind 0 constructor takes its arguments in the same order that
     * ContentComposer.LazyGridContent takes them.
     */
    constructor(
        slots: GridColumns,
        modifier: Modifier,
        gridState: GridState,
        contentPadding: PaddingValues,
        reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical,
        horizontalArrangement: Arrangement.Horizontal,
        flingBehavior: FlingBehavior,
        userScrollEnabled: Boolean,
        content: Function1<*, *>,
        changedFlags: Int,
        changed2: Int
    ) : this(
        kind = 0,
        slots = slots,
        modifier = modifier,
        gridState = gridState,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        content = content,
        changedFlags = changedFlags,
        changed2 = changed2
    )

    /**
     * The kind 1 constructor takes its arguments in the order LazyGridContentImpl.content expects:
     * the provider right after gridState, and flingBehavior and userScrollEnabled before the
     * arrangements. Call sites must not assume the kind 0 order.
     */
    constructor(
        modifier: Modifier,
        gridState: GridState,
        provider: LazyGridSlotsProvider,
        contentPadding: PaddingValues,
        reverseLayout: Boolean,
        flingBehavior: FlingBehavior,
        userScrollEnabled: Boolean,
        verticalArrangement: Arrangement.Vertical,
        horizontalArrangement: Arrangement.Horizontal,
        content: Function1<*, *>,
        changedFlags: Int,
        changed2: Int
    ) : this(
        kind = 1,
        slots = provider,
        modifier = modifier,
        gridState = gridState,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        content = content,
        changedFlags = changedFlags,
        changed2 = changed2
    )

    // Kind 0 lays out the grid from column cells, kind 1 from a slots provider.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only the composer is needed to replay the call, and p2 is never read.
        val composer = p1 as Composer
        when (kind) {
            0 -> {
                // changedFlags gets its lowest bit forced on before updateChangedFlags, while
                // changed2 is passed unchanged here. The kind 1 branch also runs changed2 through
                // updateChangedFlags.
                ContentComposer.LazyGridContent(
                    slots as GridColumns,
                    modifier,
                    gridState,
                    contentPadding,
                    reverseLayout,
                    verticalArrangement,
                    horizontalArrangement,
                    flingBehavior,
                    userScrollEnabled,
                    content,
                    composer,
                    ComposeUpdater.updateChangedFlags(changedFlags or 1),
                    changed2
                )
                return KotlinUnit.value
            }
            else -> {
                // The argument order mirrors the kind 1 constructor, not the kind 0 call above.
                LazyGridContentImpl.content(
                    modifier,
                    gridState,
                    slots as LazyGridSlotsProvider,
                    contentPadding,
                    reverseLayout,
                    flingBehavior,
                    userScrollEnabled,
                    verticalArrangement,
                    horizontalArrangement,
                    content,
                    composer,
                    ComposeUpdater.updateChangedFlags(changedFlags or 1),
                    ComposeUpdater.updateChangedFlags(changed2)
                )
                return KotlinUnit.value
            }
        }
    }
}
