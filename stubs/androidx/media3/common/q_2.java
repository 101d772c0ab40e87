// Stand-in for media3's shrunk Format (androidx.media3.common.q_2): only the value the app's
// comparators order formats by (p).
package androidx.media3.common;

public class q_2 {
    public int p;
}
