// Stand-in for media3's DefaultTrackSelector: only the factory that turns one track group into the infos of its
// tracks (TrackInfo.Factory), as the app's adapter implements it.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

import com.google.common.collect.ImmutableList;

public final class DefaultTrackSelector {
    private DefaultTrackSelector() {
    }

    public static final class TrackInfo {
        private TrackInfo() {
        }

        public interface Factory {
            ImmutableList create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
        }
    }
}
