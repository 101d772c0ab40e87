// Stand-in for androidx.media3.exoplayer.ExoPlayer.Builder (shrunk name n_2): keeps the context and
// the suppliers; s is set once a player was built from it.
package androidx.media3.exoplayer;

import android.content.Context;

public final class n_2 {
    public final Context a;
    public final l renderersFactory;
    public final l mediaSourceFactory;
    public boolean s;

    public n_2(Context context, l renderersFactory, l mediaSourceFactory) {
        this.a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.renderersFactory = renderersFactory;
        this.mediaSourceFactory = mediaSourceFactory;
    }
}
