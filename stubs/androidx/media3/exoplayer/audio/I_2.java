// Stand-in for the class the shrinker merged under the name androidx.media3.exoplayer.audio.I_2.
// Its callers use it in four roles, told apart by the constructor: a screen's view holder (fields
// b, c, d, made with a kind), a holder of the context a request runs in (b), a "Name{...}" text
// builder (kind 12, values chained from c as C_2 links), and the app-wide push token (e).
package androidx.media3.exoplayer.audio;

import android.content.Context;

public final class I_2 {
    /** The push token last received. */
    public static String e;

    public final int kind;
    public Object b;
    public Object c;
    public Object d;

    /** A view holder; the caller fills b, c and d. */
    public I_2(int kind, boolean unused) {
        this.kind = kind;
    }

    /** Holds the context that requests and listeners run in. */
    public I_2(Context context) {
        this.kind = 0;
        this.b = context;
    }

    /** A text builder for the named class: c is an empty head link, d the last link. */
    public I_2(String className, int kind) {
        this.kind = kind;
        this.b = className;
        C_2 head = new C_2(17, false);
        this.c = head;
        this.d = head;
    }

    /** For the text builder, "Name{value, value}" with the values linked after the head. */
    @Override
    public String toString() {
        if (!(c instanceof C_2)) {
            return super.toString();
        }
        StringBuilder builder = new StringBuilder(32).append(b).append('{');
        String separator = "";
        for (C_2 link = (C_2) ((C_2) c).c; link != null; link = (C_2) link.c) {
            builder.append(separator).append(link.b);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
