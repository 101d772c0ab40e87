// Stands in for a scrollable container as the code asks it (a lazy list's state under the name the code gives it):
// its layout info (orientation, whether reversed) and its viewport size packed as an IntSize.
package scroll

import gestures.ScrollAxis

interface ScrollContainer {
    fun layoutInfo(): LayoutInfo

    /** The viewport's size, width in the high and height in the low 32 bits. */
    fun extent(): Long

    interface LayoutInfo {
        fun orientation(): ScrollAxis
        fun isReversed(): Boolean
    }
}
