// Stand-in for the class the shrinker merged under the name androidx.media3.extractor.j_2: a holder
// of two values, a and b, that screens fill with their views (a tab strip and its pager, a button
// and its bottom bar).
package androidx.media3.extractor;

public final class j_2 {
    public Object a;
    public Object b;

    public j_2() {
    }

    public j_2(Object a, Object b, boolean unused) {
        this.a = a;
        this.b = b;
    }
}
