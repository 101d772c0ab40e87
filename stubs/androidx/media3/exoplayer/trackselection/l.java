// Stand-in for media3's shrunk text track info (trackselection.l): ordered by its score; f compares
// with another. Made from a track of a group with the renderer's support for it.
package androidx.media3.exoplayer.trackselection;

public class l implements Comparable<l> {
    public int score;

    public l() {
    }

    /** The info of one text track: it scores when the renderer handles it. */
    public l(int rendererIndex, androidx.media3.common.TrackGroup trackGroup, int trackIndex, j_2 parameters, int formatSupport,
            String preferredLanguage) {
        this.score = (formatSupport & 7) == 4 ? 1 : 0;
    }

    public int f(l other) {
        return Integer.compare(score, other.score);
    }

    @Override
    public int compareTo(l other) {
        return f(other);
    }
}
