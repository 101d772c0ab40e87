// Stand-in for media3's shrunk video track info (trackselection.n_2): the values the app's comparators
// read: whether the track keeps within the size constraints (e) and the renderer's capabilities (n),
// its bitrate (q) and pixel count (r), and the selector parameters (f). f(a, b) orders two tracks by
// the preferences other than quality: a track within the constraints, then one the renderer can play,
// comes first.
package androidx.media3.exoplayer.trackselection;

public class n_2 {
    public boolean e;
    public boolean n;
    public int q;
    public int r;
    public j_2 f;

    public static int f(n_2 first, n_2 second) {
        int result = Boolean.compare(first.e, second.e);
        return result != 0 ? result : Boolean.compare(first.n, second.n);
    }
}
