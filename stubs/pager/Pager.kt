// Stand-in for Compose foundation's pager under these names: a remembered pager state whose page
// count comes from a function, and a horizontal pager that composes the current page (pages are
// changed by scrolling the state; nothing is animated). The state also keeps what its scroll callback
// works with: the last measure result, the scroll position (current page and offset fraction), the
// rounding carry of the last pass and the scroll-direction flags.
package pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.Remeasurement
import app.pager.PagerMeasureResult
import app.runtime.FloatState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.NamedPolicy
import androidx.compose.ui.layout.emitLayout

/** A pager's state: the page shown and, from [count], how many there are. */
class PagerStateHolder(private val count: () -> Int) : PagerState() {
    override val pageCount: Int get() = count()

    fun currentPage(): Int = currentPage

    fun pageCount(): Int = pageCount

    /** The current page and how far the pager is scrolled from it, in pages. */
    class ScrollPosition(@JvmField val state: PagerStateHolder) {
        @JvmField val offsetFractionState = FloatState(0f)
    }

    @JvmField val scrollPosition = ScrollPosition(this)
    @JvmField var previousPassDelta = 0f
    @JvmField var scrollDelta = 0f
    @JvmField val canScrollForwardState: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val canScrollBackwardState: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val measureResultState: MutableState<PagerMeasureResult> = mutableStateOf(PagerMeasureResult())
    @JvmField val remeasurementState: MutableState<Remeasurement?> = mutableStateOf(null)
    @JvmField val placementScopeInvalidator = mutableIntStateOf(0)

    fun pageSizeWithSpacing(): Int = measureResultState.value.let { it.pageSize + it.pageSpacing }

    fun currentPageOffsetFraction(): Float = scrollPosition.offsetFractionState.floatValue

    val minScrollOffset: Long get() = 0L

    val maxScrollOffset: Long get() = maxOf(pageCount - 1, 0).toLong() * pageSizeWithSpacing()

    /** Takes [result] as the last measure pass: its current page and offset fraction become the position. */
    fun applyMeasureResult(result: PagerMeasureResult, visibleItemsStayedTheSame: Boolean) {
        measureResultState.value = result
        result.currentPage?.let { page.intValue = it.index }
        scrollPosition.offsetFractionState.floatValue = result.currentPageOffsetFraction
        canScrollForwardState.value = result.canScrollForward
    }
}

/** What a page's content gets as its receiver. */
object PagerScopeInstance

object PagerStates {
    /** The pager state remembered in this composition, its page count read from [pageCount]. */
    @JvmStatic
    fun rememberState(pageCount: Function0<*>, composer: Composer): PagerStateHolder {
        var state = composer.rememberedValue()
        if (state === Composer.Empty) {
            state = PagerStateHolder { (pageCount() as Number).toInt() }
            composer.updateRememberedValue(state)
        }
        return state as PagerStateHolder
    }
}

object PagerLayout {
    /**
     * HorizontalPager as the lowered code calls it: only [state] and [pageContent] (called with the
     * pager scope, the page index, the composer and flags) are used.
     */
    @JvmStatic
    fun horizontal(pageSpacing: Float, beyondViewportPageCount: Int, key: Int, changed: Int, state: PagerStateHolder,
                   pageContent: ComposableLambda, modifier: Modifier?, contentPadding: Any?, pageSize: Any?, flingBehavior: Any?,
                   composer: Composer, userScrollEnabled: Any?, reverseLayout: Any?, pageNestedScrollConnection: Any?,
                   snapPosition: Any?, extra1: Boolean, extra2: Boolean) {
        emitLayout(composer, modifier ?: Modifier, NamedPolicy("HorizontalPager", listOf(state))) {
            if (state.pageCount > 0) {
                pageContent.invoke(PagerScopeInstance, state.currentPage, composer, 0)
            }
        }
    }
}
