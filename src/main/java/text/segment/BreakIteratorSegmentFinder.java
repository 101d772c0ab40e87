/*
 * Finds grapheme-character boundaries with java.text.BreakIterator, over a String copy of the text
 * taken at construction. G returns the boundary after an offset and J the one before it. At either
 * end of the text they return BreakIterator.DONE (-1).
 */
package text.segment;

import java.text.BreakIterator;

import kotlin.reflect.l;

public final class BreakIteratorSegmentFinder extends l {
    public final BreakIterator iterator;

    public BreakIteratorSegmentFinder(CharSequence charSequence) {
        BreakIterator bi = BreakIterator.getCharacterInstance();
        bi.setText(charSequence.toString());
        iterator = bi;
    }

    @Override
    public int G(int n) {
        return iterator.following(n);
    }

    @Override
    public int J(int n) {
        return iterator.preceding(n);
    }
}
