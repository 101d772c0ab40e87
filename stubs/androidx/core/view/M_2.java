// Stands in for androidx.core's ViewPropertyAnimatorCompat under its shrunk name M_2 (a(view) = ViewCompat.animate,
// a(alpha) = alpha, b = cancel, d = setListener); the real ViewPropertyAnimatorCompat runs the animation.
package androidx.core.view;

import android.view.View;

public final class M_2 {
    public final ViewPropertyAnimatorCompat animator;

    private M_2(ViewPropertyAnimatorCompat animator) {
        this.animator = animator;
    }

    public static M_2 a(View view) {
        return new M_2(ViewCompat.animate(view));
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
