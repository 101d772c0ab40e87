// Stand-in for Compose foundation's selection values and adjustment helpers under their shrunk names: a selection
// (k: start a, end b, whether the handles cross c), one end of it (j_2: text direction a, offset b, selectable id c),
// the text boundaries a selection snaps to (l: b paragraphs, c words) and the helpers that move ends (n_2).
package androidx.compose.foundation.text.selection

import app.compose.internal.SelectionParams
import app.ui3.TextLayoutData
import androidx.compose.ui.text.TextLayoutResult
import java.text.BreakIterator

data class j_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Long)

data class k(@JvmField val a: j_2, @JvmField val b: j_2, @JvmField val c: Boolean) {
    companion object {
        /** A copy of [selection] with the ends given; bit 1 of [keep] keeps its start, bit 2 its end. */
        @JvmStatic
        fun a(selection: k, start: j_2?, end: j_2?, crossed: Boolean, keep: Int): k =
            k(if (keep and 1 != 0) selection.a else start!!, if (keep and 2 != 0) selection.b else end!!, crossed)
    }
}

/** The unit of a text around an offset, as its start and end offsets. */
fun interface l {
    fun a(text: String, offset: Int): IntArray

    companion object {
        /** The paragraph around the offset: the text between the line breaks before and after it. */
        @JvmField
        val b = l { text, offset ->
            val start = text.lastIndexOf('\n', (offset - 1).coerceAtLeast(0)).let { if (it < 0 || it >= offset) 0 else it + 1 }
            val end = text.indexOf('\n', offset).let { if (it < 0) text.length else it }
            intArrayOf(start, end)
        }

        /** The word around the offset, by the platform's word break iterator. */
        @JvmField
        val c = l { text, offset ->
            val words = BreakIterator.getWordInstance().apply { setText(text) }
            val at = offset.coerceIn(0, text.length)
            val start = if (words.isBoundary(at)) at else words.preceding(at)
            val end = if (at == text.length) at else words.following(at)
            intArrayOf(if (start == BreakIterator.DONE) 0 else start, if (end == BreakIterator.DONE) text.length else end)
        }
    }
}

object n_2 {
    private fun text(layout: TextLayoutData): String = (layout.layoutResult as TextLayoutResult).a.text

    /** Both ends snapped outward to the [boundary] units they fall in; crossed handles snap the other way. */
    @JvmStatic
    fun f(params: SelectionParams, boundary: l): k {
        val layout = params.layout as TextLayoutData
        val text = text(layout)
        val crossed = params.crossStatus() == 1 ||
            (params.crossStatus() == 3 && layout.startOffset > layout.endOffset)
        val start = boundary.a(text, layout.startOffset)
        val end = boundary.a(text, layout.endOffset)
        return k(
            layout.anchorForOffset(if (crossed) start[1] else start[0]),
            layout.anchorForOffset(if (crossed) end[0] else end[1]),
            crossed
        )
    }

    /** The moving handle's end at its new offset in [layout]; [anchor] itself when the handle has not moved. */
    @JvmStatic
    fun j(params: SelectionParams, layout: TextLayoutData, anchor: j_2): j_2 {
        val offset = if (params.isStartHandle) layout.startOffset else layout.endOffset
        return if (offset == anchor.b && anchor.c == layout.selectableId) anchor else layout.anchorForOffset(offset)
    }

    /** [anchor] moved to [offset] of [layout]. */
    @JvmStatic
    fun l(anchor: j_2, layout: TextLayoutData, offset: Int): j_2 = j_2(anchor.a, offset, layout.selectableId)
}
