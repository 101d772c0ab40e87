// Stand-in for the class the shrinker merged under the name com.google.crypto.tink.g_2: a holder
// of four values, a to d, that screens fill with their views (and other callers with what they
// pass along).
package com.google.crypto.tink;

public final class g_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;

    public g_2() {
    }

    public g_2(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
