// Stand-in for media3's shrunk track selector parameters (trackselection.j_2): f0 asks for the lowest
// bitrate first.
package androidx.media3.exoplayer.trackselection;

public class j_2 {
    public boolean f0;
}
