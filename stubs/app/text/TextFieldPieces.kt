// Stand-in for Compose foundation's text field pieces that the app's merged callbacks reach: the
// selection handles and the text field's scroller position (its offset and the largest offset).
package app.text

import app.runtime.FloatState

enum class Handle { Cursor, SelectionStart, SelectionEnd }

class ScrollerPosition(initial: Float = 0f) {
    @JvmField val offsetState = FloatState(initial)
    @JvmField val maximumState = FloatState(Float.POSITIVE_INFINITY)
}
