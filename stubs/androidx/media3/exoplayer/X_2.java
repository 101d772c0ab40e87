// Stand-in for media3's PlaylistTimeline (shrunk name X_2): the timeline of a player's playlist, one
// window and one period for each item the playlist holds, in the playlist's order.
package androidx.media3.exoplayer;

import androidx.media3.common.S_2;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ShuffleOrder;

import java.util.ArrayList;
import java.util.List;

public final class X_2 extends Timeline {

    /** One playlist entry (MediaSourceHolder): the media source, with a uid of its own. */
    public static final class Holder {
        public final Object mediaSource;
        public final Object uid = new Object();

        public Holder(Object mediaSource) {
            this.mediaSource = mediaSource;
        }
    }

    private final List<Holder> holders;
    /** The number of windows. */
    public final int d;

    public X_2(List<?> playlist, ShuffleOrder shuffleOrder) {
        this.holders = new ArrayList<>();
        for (Object holder : playlist) {
            holders.add((Holder) holder);
        }
        this.d = holders.size();
    }

    @Override
    public int windowCount() {
        return d;
    }

    @Override
    public Object periodUid(int periodIndex) {
        return holders.get(periodIndex).uid;
    }

    @Override
    protected void fillWindow(int windowIndex, S_2 window) {
        window.mediaItem = holders.get(windowIndex).mediaSource;
        window.n = true;
        window.p = false;
        window.live = false;
        window.x = 0L;
        window.y = -9223372036854775807L;
    }
}
