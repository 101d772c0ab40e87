// Stands in for the class the shrinker merged under the name com.android.volley.k: a holder of eleven values, a to k,
// that screens fill with their views.
package com.android.volley;

public final class k {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
}
