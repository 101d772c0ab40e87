/*
 * Sets the final state of CentralNoticiasActivity's aguarde view when an animation ends: action 0
 * leaves it fully transparent and GONE, so it takes no layout space, and any other action leaves
 * it opaque and VISIBLE.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import br.talvoria.flamengo.CentralNoticiasActivity;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {

    public final int action;
    public final CentralNoticiasActivity activity;

    public FadeAnimatorListener(CentralNoticiasActivity activity,int v) {
        action=v;
        this.activity=activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (action) {
            case 0:
                ((View) activity.views.aguarde).setAlpha(0.0f);
                ((View) activity.views.aguarde).setVisibility(View.GONE);
                break;
            default:
                ((View) activity.views.aguarde).setAlpha(1.0f);
                ((View) activity.views.aguarde).setVisibility(View.VISIBLE);
                break;
        }
    }
}
