/*
 * Each time the animation it listens to ends, restarts a stored animation on a stored view. If the
 * stored animation is the one being listened to, this makes it loop indefinitely.
 */
package app.photo;

import android.view.View;
import android.view.animation.Animation;

public final class ViewAnimationListener
        implements Animation.AnimationListener {
    public final Animation animation;
    public final View view;

    public ViewAnimationListener(View view, Animation animation) {
        this.view = view;
        this.animation = animation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        View view = this.view;
        Animation animation2 = this.animation;
        // Attaching the animation and then starting it runs it on the view right away, replacing
        // whatever animation the view had.
        view.setAnimation(animation2);
        view.startAnimation(animation2);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
