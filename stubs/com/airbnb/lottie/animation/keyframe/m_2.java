// Stands in for the class the shrinker merged under the name com.airbnb.lottie.animation.keyframe.m_2: a holder of
// fourteen values, a to n, that screens fill with their views.
package com.airbnb.lottie.animation.keyframe;

public final class m_2 {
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
    public Object l;
    public Object m;
    public Object n;
}
