// Stand-in for the small supplier lambdas media3's player builder takes (shrunk name l): each keeps
// what it was made from and a kind saying what it supplies.
package androidx.media3.exoplayer;

public final class l {
    public final Object source;
    public final int kind;

    public l(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
