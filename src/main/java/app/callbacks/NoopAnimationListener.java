/*
 * Implements every Animation.AnimationListener callback as an empty method. Attaching it adds no
 * behaviour at start, repeat or end.
 */
package app.callbacks;

import android.view.animation.Animation;

public final class NoopAnimationListener implements Animation.AnimationListener {
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
    }
}
