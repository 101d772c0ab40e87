// Stand-in for media3's shrunk comparable track info (trackselection.f_2): ordered by its score; f
// compares with another.
package androidx.media3.exoplayer.trackselection;

public class f_2 implements Comparable<f_2> {
    public int score;

    public int f(f_2 other) {
        return Integer.compare(score, other.score);
    }

    @Override
    public int compareTo(f_2 other) {
        return f(other);
    }
}
