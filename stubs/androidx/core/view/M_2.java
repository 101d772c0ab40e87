// Stands in for androidx.core's ViewPropertyAnimatorCompat under its shrunk name M_2 (a(view) = ViewCompat.animate,
// a(alpha) = alpha, b = cancel, d = setListener; the field a is ViewCompat's animator table); the real
// ViewPropertyAnimatorCompat runs the animation.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public final class M_2 {
    /** The animator of each view that has one (ViewCompat's table, which lowered code reads). */
    public static final WeakHashMap<View, M_2> a = new WeakHashMap<>();

    public final ViewPropertyAnimatorCompat animator;

    private M_2(ViewPropertyAnimatorCompat animator) {
        this.animator = animator;
    }

    public static M_2 a(View view) {
        M_2 animator = a.get(view);
        if (animator == null) {
            animator = new M_2(ViewCompat.animate(view));
            a.put(view, animator);
        }
        return animator;
    }

    public M_2 a(float alpha) {
        animator.alpha(alpha);
        return this;
    }

    public void b() {
        animator.cancel();
    }

    public M_2 d(ViewPropertyAnimatorListener listener) {
        animator.setListener(listener);
        return this;
    }
}
