// Stand-in for androidx.media3.common.TrackGroup under its shrunk members: the number of tracks (a) and their
// formats (d).
package androidx.media3.common;

public final class TrackGroup {
    public final int a;
    public final q_2[] d;

    public TrackGroup(q_2... formats) {
        this.a = formats.length;
        this.d = formats;
    }
}
