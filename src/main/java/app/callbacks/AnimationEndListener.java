/*
 * Sets the final state of the notification view of a LojaTimeActivity when an animator ends. Kind
 * 0 leaves it transparent and GONE, and any other kind leaves it opaque and VISIBLE. The end state
 * is therefore fixed here, whatever alpha the animation had reached.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import br.talvoria.flamengo.LojaTimeActivity;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final LojaTimeActivity activity;

    public AnimationEndListener(LojaTimeActivity lojaTimeActivity, int i) {
        this.kind = i;
        this.activity = lojaTimeActivity;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ((LinearLayout) this.activity.views.notificationText).setAlpha(0.0f);
                ((LinearLayout) this.activity.views.notificationText).setVisibility(View.GONE);
                return;
            // Animator also calls onAnimationEnd after a cancel, so a cut-short fade-in still ends
            // fully shown.
            default:
                ((LinearLayout) this.activity.views.notificationText).setAlpha(1.0f);
                ((LinearLayout) this.activity.views.notificationText).setVisibility(View.VISIBLE);
                return;
        }
    }
}
