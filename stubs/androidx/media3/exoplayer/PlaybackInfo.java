// Stand-in for media3's PlaybackInfo (androidx.media3.exoplayer), called by its shrunk member names:
// what a player is playing at one moment, its timeline, the period played, the position in it and
// the playback state (1 idle, 2 buffering, 3 ready, 4 ended).
package androidx.media3.exoplayer;

import androidx.media3.common.Timeline;

public final class PlaybackInfo {

    /** Stand-in for MediaSource.MediaPeriodId: the period played, and the ad in it (none here). */
    public static final class MediaPeriodId {
        /** The period's uid, null when the timeline is empty. */
        public final Object a;
        /** The ad group played, -1 for none. */
        public final int b = -1;
        /** The ad played in its group, -1 for none. */
        public final int c = -1;

        public MediaPeriodId(Object periodUid) {
            this.a = periodUid;
        }
    }

    /** The timeline. */
    public final Timeline a;
    /** The period played. */
    public final MediaPeriodId b;
    /** The playback state. */
    public final int e;
    /** The position in the period in microseconds, -9223372036854775807 when unset. */
    public final long positionUs;

    public PlaybackInfo(Timeline timeline, MediaPeriodId periodId, int playbackState, long positionUs) {
        this.a = timeline;
        this.b = periodId;
        this.e = playbackState;
        this.positionUs = positionUs;
    }

    /** The same playback info in another playback state (copyWithPlaybackState). */
    public PlaybackInfo f(int playbackState) {
        return new PlaybackInfo(a, b, playbackState, positionUs);
    }
}
