// Stand-in for media3's shrunk track info of the audio kind (trackselection.g_2): only its score (f),
// by which the app's comparator orders selections.
package androidx.media3.exoplayer.trackselection;

public class g_2 {
    public int f;
}
