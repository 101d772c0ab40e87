// Stand-in for media3's ExoPlayerImplInternal (shrunk name G_2), for the one static member the player
// calls: where playback goes when its period is gone from a new timeline.
package androidx.media3.exoplayer;

import androidx.media3.common.S_2;
import androidx.media3.common.Timeline;

public final class G_2 {
    private G_2() {
    }

    /**
     * The uid of the first period after the old one (in the old timeline's play order) that the new
     * timeline still has, or null when none is left (resolveSubsequentPeriod).
     */
    public static Object L(S_2 window, Timeline.Period period, int repeatMode, boolean shuffleModeEnabled,
            Object oldPeriodUid, Timeline oldTimeline, Timeline newTimeline) {
        int oldIndex = oldTimeline.b(oldPeriodUid);
        if (oldIndex == -1) {
            return null;
        }
        int index = oldIndex;
        for (int step = 0; step < oldTimeline.windowCount(); step++) {
            index = oldTimeline.e(index, repeatMode, shuffleModeEnabled);
            if (index == -1 || index == oldIndex) {
                return null;
            }
            Object uid = oldTimeline.periodUid(index);
            if (newTimeline.b(uid) != -1) {
                return uid;
            }
        }
        return null;
    }
}
