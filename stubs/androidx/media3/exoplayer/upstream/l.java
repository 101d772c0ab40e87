// Stand-in for media3's shrunk sample of a sliding percentile (exoplayer.upstream.l): its index (a)
// and value (c), the two orders the app's comparators sort samples in.
package androidx.media3.exoplayer.upstream;

public class l {
    public int a;
    public float c;
}
