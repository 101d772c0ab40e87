// Stand-in for Compose foundation's selectable text info, as the app's selection adjustments read it: the laid-out
// text of one selectable (layoutResult, a TextLayoutResult), its id, and where the selection starts and ends in it.
package app.ui3

import androidx.compose.foundation.text.selection.j_2

class TextLayoutData(
    @JvmField val layoutResult: Any,
    @JvmField val selectableId: Long,
    @JvmField val startOffset: Int,
    @JvmField val endOffset: Int,
) {
    /** The selection end at [offset] of this text (text direction 0, left to right). */
    fun anchorForOffset(offset: Int): j_2 = j_2(0, offset, selectableId)
}
