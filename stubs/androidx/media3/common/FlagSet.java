// Stand-in for androidx.media3.common.FlagSet: a set of int flags, kept in a SparseBooleanArray
// (a), read by position (a(index)).
package androidx.media3.common;

import android.util.SparseBooleanArray;

public final class FlagSet {
    public final SparseBooleanArray a;

    public FlagSet(SparseBooleanArray flags) {
        this.a = flags;
    }

    /** The flag at the given position, in increasing order (get). */
    public int a(int index) {
        return a.keyAt(index);
    }
}
