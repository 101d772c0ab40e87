// Stand-in for Compose foundation's pager measure pieces (PagerMeasureResult, MeasuredPage) under the names the
// code gives them: what the last measure pass laid out (the visible pages and the extra ones kept before and
// after them, the first visible page and how far it is scrolled, the current page and its offset fraction, the
// viewport) and one measured page at its offset, which a scroll shifts.
package app.pager

class MeasuredPage(@JvmField val index: Int, @JvmField var offset: Int) {
    fun applyScrollDelta(delta: Int) {
        offset += delta
    }
}

class PagerMeasureResult(
    @JvmField val visiblePagesInfo: List<MeasuredPage> = emptyList(),
    @JvmField val pageSize: Int = 0,
    @JvmField val pageSpacing: Int = 0,
    @JvmField val viewportStartOffset: Int = 0,
    @JvmField val viewportEndOffset: Int = 0
) {
    @JvmField var remeasureNeeded = false
    @JvmField var firstVisiblePage: MeasuredPage? = visiblePagesInfo.firstOrNull()
    @JvmField var firstVisiblePageScrollOffset = 0
    @JvmField var currentPage: MeasuredPage? = visiblePagesInfo.firstOrNull()
    @JvmField var currentPageOffsetFraction = 0f
    @JvmField var extraPagesBefore: List<MeasuredPage> = emptyList()
    @JvmField var extraPagesAfter: List<MeasuredPage> = emptyList()
    @JvmField var canScrollForward = false
}
