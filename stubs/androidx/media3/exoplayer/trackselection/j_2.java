// Stand-in for media3's shrunk track selector parameters (trackselection.j_2): f0 asks for the lowest
// bitrate first; the viewport's size (p width, q height, Integer.MAX_VALUE when unset) and whether it may
// turn with the device (r).
package androidx.media3.exoplayer.trackselection;

public class j_2 {
    public boolean f0;
    public int p = Integer.MAX_VALUE;
    public int q = Integer.MAX_VALUE;
    public boolean r = true;
}
