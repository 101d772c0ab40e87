// Stand-in for media3's MediaSourceListUpdateMessage (shrunk name C_2): the playlist entries a
// player hands its playback thread, with the shuffle order and where playback starts.
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.source.ShuffleOrder;

import java.util.List;

public final class C_2 {
    public final List<?> holders;
    public final ShuffleOrder shuffleOrder;
    public final int windowIndex;
    public final long positionUs;

    public C_2(List<?> holders, ShuffleOrder shuffleOrder, int windowIndex, long positionUs) {
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }
}
