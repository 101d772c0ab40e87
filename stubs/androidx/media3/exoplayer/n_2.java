// Stand-in for androidx.media3.exoplayer.ExoPlayer.Builder (shrunk name n_2): keeps the suppliers
// it was given; s is set once a player was built from it.
package androidx.media3.exoplayer;

import android.content.Context;

public final class n_2 {
    public final l renderersFactory;
    public final l mediaSourceFactory;
    public boolean s;

    public n_2(Context context, l renderersFactory, l mediaSourceFactory) {
        this.renderersFactory = renderersFactory;
        this.mediaSourceFactory = mediaSourceFactory;
    }
}
