/*
 * Checks binary search results over the filled front of an array, the bounds and ordering of
 * FontWeight, and that addIfAbsent adds no duplicate.
 */
package collections.arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import androidx.media3.common.util.LongArrayList;
import font.FontWeight;

/** The sorted-array search and the font weight rules that the text and collection code rests on. */
public class SortedArraysTest {
    @Test
    public void binarySearchFindsHitsAndInvertedInsertionPointsWithinSize() {
        int[] ints = {1, 3, 5, 7, 0, 0};
        // Arguments are array, size, key: among 1, 3, 5, 7 the key 5 sits at index 2, while key 4
        // would go at index 2 and comes back as ~2 = −3.
        assertEquals(2, SortedArraysKt.binarySearchInt(ints, 4, 5));
        assertEquals(~2, SortedArraysKt.binarySearchInt(ints, 4, 4));
        // only the first size elements count: 7 lies past size 3
        assertEquals(~3, SortedArraysKt.binarySearchInt(ints, 3, 7));
        // With size 0 every key goes at 0, giving ~0 = −1; 15, between 10 and 20, gives ~1 = −2.
        assertEquals(~0, SortedArraysKt.binarySearchInt(ints, 0, 1));
        assertEquals(~1, SortedArraysKt.binarySearchLong(new long[] {10L, 20L}, 2, 15L));
    }

    @Test
    public void fontWeightKeepsToItsRangeAndOrdersByWeight() {
        assertThrows(IllegalArgumentException.class, () -> new FontWeight(0));
        assertThrows(IllegalArgumentException.class, () -> new FontWeight(1001));
        assertEquals(9, FontWeight.Companion.getWeightValues().size());
        assertEquals(FontWeight.Companion.getNormal(), new FontWeight(400));
        assertEquals(-1, Integer.signum(FontWeight.Companion.getLight().compareTo(FontWeight.Companion.getMedium())));
    }

    @Test
    public void aLongListBuiltWithACapacityTakesValues() {
        LongArrayList list = new LongArrayList(4);
        list.add(7L);
        // 7 is already present, so addIfAbsent leaves the size at 1.
        list.addIfAbsent(7L);
        assertEquals(1, list.size);
        assertEquals(7L, list.get(0));
    }
}
