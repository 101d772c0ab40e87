// Stand-in for androidx.media3.exoplayer.DefaultRenderersFactory (shrunk name j_2): renderers are
// not made here, since the stand-in player decodes nothing; it keeps the context and the one switch
// the app sets.
package androidx.media3.exoplayer;

import android.content.Context;

public final class j_2 {
    public final Context context;
    public boolean c;

    public j_2(Context context) {
        this.context = context;
    }
}
