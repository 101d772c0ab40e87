// Stand-in for media3's shrunk video track info (trackselection.n_2): the values the app's comparators
// read: whether the track keeps within the size constraints (e) and the renderer's capabilities (n),
// its bitrate (q) and pixel count (r), and the selector parameters (f). f(a, b) orders two tracks by
// the preferences other than quality: a track within the constraints, then one the renderer can play,
// comes first. Made from a track of a group with the renderer's support for it.
package androidx.media3.exoplayer.trackselection;

public class n_2 {
    public boolean e;
    public boolean n;
    public int q;
    public int r;
    public j_2 f;

    public n_2() {
    }

    /** The info of one video track: within the constraints when suitable, playable when the renderer handles it. */
    public n_2(int rendererIndex, androidx.media3.common.TrackGroup trackGroup, int trackIndex, j_2 parameters, int formatSupport,
            int adaptationSupport, boolean suitable) {
        this.f = parameters;
        this.e = suitable;
        this.n = (formatSupport & 7) == 4;
        this.r = trackGroup.d[trackIndex].b();
        this.q = -1;
    }

    public static int f(n_2 first, n_2 second) {
        int result = Boolean.compare(first.e, second.e);
        return result != 0 ? result : Boolean.compare(first.n, second.n);
    }
}
