package text.segment;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Character segments of a text: their boundaries touch, so each one both ends a segment and starts the next. */
public class SegmentFinderTest {

    @Test
    public void characterSegmentsKeepASurrogatePairWhole() {
        // "ab", then one emoji written as two chars, then "c": boundaries 0, 1, 2, 4, 5.
        BreakIteratorSegmentFinder finder = new BreakIteratorSegmentFinder("ab\uD83D\uDC4Dc");
        assertEquals(4, finder.X(2));
        assertEquals(4, finder.Q(2));
        assertEquals(2, finder.W(4));
        assertEquals(2, finder.R(3));
        assertEquals(-1, finder.X(5));
    }
}
