// Stand-in for androidx.media3.exoplayer.upstream.Loader: only its ReleaseCallback, told when a
// loader has been released (a). The stand-in player loads nothing.
package androidx.media3.exoplayer.upstream;

public final class Loader {

    public interface ReleaseCallback {
        /** The loader was released (onLoaderReleased). */
        void a();
    }
}
