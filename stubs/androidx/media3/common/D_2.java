// Stand-in for androidx.media3.common.MediaItem (shrunk name D_2): a media item is only the URI
// that names it, since the stand-in player decodes nothing.
package androidx.media3.common;

import android.net.Uri;

public final class D_2 {
    public final Uri uri;

    private D_2(Uri uri) {
        this.uri = uri;
    }

    /** The media item for the given URI (MediaItem.fromUri). */
    public static D_2 a(String uri) {
        return new D_2(Uri.parse(uri));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof D_2 && ((D_2) other).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
