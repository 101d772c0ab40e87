// Stand-in for Compose foundation's character-boundary helpers (findFollowingBreak / findPrecedingBreak): the
// next and previous user-perceived character boundaries of a text, found with the platform's character break
// iterator.
package app.ui

import java.text.BreakIterator

object TextOffsets {
    /** The first boundary after [offset], or the text length when there is none. */
    @JvmStatic
    fun nextBoundary(offset: Int, text: String): Int {
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        val next = iterator.following(offset)
        return if (next == BreakIterator.DONE) text.length else next
    }

    /** The last boundary before [offset], or 0 when there is none. */
    @JvmStatic
    fun previousBoundary(offset: Int, text: String): Int {
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        val previous = iterator.preceding(offset)
        return if (previous == BreakIterator.DONE) 0 else previous
    }
}
