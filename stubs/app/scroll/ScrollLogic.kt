// Stand-in for Compose foundation's ScrollingLogic (androidx.compose.foundation.gestures), shrunk into
// app.scroll: turns a scroll amount along the scrollable's axis into an offset and back, reversing it
// when the scrollable runs the other way.
package app.scroll

import androidx.compose.ui.geometry.Offset

class ScrollLogic(val vertical: Boolean, val reverseDirection: Boolean) {
    fun toOffset(value: Float): Offset = if (vertical) Offset(0f, value) else Offset(value, 0f)

    fun applyDirection(value: Float): Float = if (reverseDirection) -value else value

    fun axisValue(offset: Offset): Float = if (vertical) offset.y else offset.x
}
