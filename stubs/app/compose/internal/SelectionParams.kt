// Stand-in for Compose foundation's selection layout, as the app's selection adjustments read it: the laid-out
// text being selected (layout), the selection before this change (previousSelection), whether the start handle
// moves (isStartHandle) and whether the handles cross (crossStatus: 1 crossed, 2 not crossed, 3 not yet known).
package app.compose.internal

class SelectionParams(
    @JvmField val layout: Any?,
    @JvmField val previousSelection: Any?,
    @JvmField val isStartHandle: Boolean,
    private val crossStatus: Int,
) {
    fun crossStatus(): Int = crossStatus
}
