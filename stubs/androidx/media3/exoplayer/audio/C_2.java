// Stand-in for the class the shrinker merged under the name androidx.media3.exoplayer.audio.C_2:
// a holder of two values, b and c, made with a kind. Screens keep views in it, and I_2's text
// builder uses it as a link (b the value, c the next link).
package androidx.media3.exoplayer.audio;

public final class C_2 {
    public final int kind;
    public Object b;
    public Object c;

    public C_2(int kind, boolean unused) {
        this.kind = kind;
    }
}
