// Stand-in for media3's shrunk DefaultAnalyticsCollector (analytics.f_2): the clock it times events by and the
// time of the last event of each kind (e, by event flag).
package androidx.media3.exoplayer.analytics;

import android.util.SparseArray;

public final class f_2 {
    public final Object clock;
    public final SparseArray<a_2> e = new SparseArray<>();

    public f_2(Object clock) {
        this.clock = clock;
    }
}
