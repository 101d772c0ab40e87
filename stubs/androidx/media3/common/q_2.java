// Stand-in for media3's shrunk Format (androidx.media3.common.q_2): the value the app's comparators
// order formats by (p), the video size (Y width, Z height, -1 when unknown) and its pixel count (b).
package androidx.media3.common;

public class q_2 {
    public int p;
    public int Y = -1;
    public int Z = -1;

    /** width times height, or -1 when either is unknown. */
    public int b() {
        return Y == -1 || Z == -1 ? -1 : Y * Z;
    }
}
