// Stand-in for media3's shrunk text track info (trackselection.l): ordered by its score; f compares
// with another.
package androidx.media3.exoplayer.trackselection;

public class l implements Comparable<l> {
    public int score;

    public int f(l other) {
        return Integer.compare(score, other.score);
    }

    @Override
    public int compareTo(l other) {
        return f(other);
    }
}
