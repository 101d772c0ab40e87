// Stand-in for media3's ShuffleOrder (source.ShuffleOrder), called by its shrunk member names: the
// play order over a playlist's items. The stand-in player does not shuffle, so it only keeps how
// many items the order covers.
package androidx.media3.exoplayer.source;

public final class ShuffleOrder {
    public final int length;

    public ShuffleOrder(int length) {
        this.length = length;
    }

    /** The order once the given number of items are cleared from its start (cloneAndRemove). */
    public ShuffleOrder b(int removedCount) {
        return new ShuffleOrder(Math.max(0, length - removedCount));
    }

    /** The order once the given number of items are inserted (cloneAndInsert). */
    public ShuffleOrder insert(int insertedCount) {
        return new ShuffleOrder(length + insertedCount);
    }
}
