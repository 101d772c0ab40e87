/*
 * Pairs a value with a key and an index that are fixed at construction; only value can change
 * later.
 */
package app.compose;

public final class SlotEntry {
    public final androidx.compose.runtime.e key;
    public final int index;
    public Object value;

    public SlotEntry(androidx.compose.runtime.e key, int index, Object value) {
        this.key = key;
        this.index = index;
        this.value = value;
    }
}
