// Stand-in for the class the shrinker merged under the name androidx.media3.common.a_2: its callers
// only make one with a kind and keep it (a view model's helper, a strategy's media info).
package androidx.media3.common;

public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
