package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends a slide of the image slideshows. Kinds 0 and 2 are the image sliding out: it is hidden
 * and put back in place once off screen. Kinds 1 and 3 are the image sliding in: it stays shown.
 */
public final class SlideAnimatorListener extends AnimatorListenerAdapter {

    public final Object target;
    public final int kind;

    public SlideAnimatorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
            case 2:
                // 4 is View.INVISIBLE; the next slide sets the start position again.
                ((View) this.target).setVisibility(View.INVISIBLE);
                ((View) this.target).setTranslationX(0.0f);
                ((View) this.target).setTranslationY(0.0f);
                return;
            case 1:
            case 3:
                ((View) this.target).setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
