/*
 * When the animation it listens to ends, shows a stored count in a TextView and then starts a
 * second stored animation on a view after a 4-second start offset. Only the end callback acts; the
 * start and repeat callbacks do nothing.
 */
package app.photo;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

public final class CountdownAnimationListener
        implements Animation.AnimationListener {
    public final int count;
    public final Animation animation;
    public final View view;
    public final TextView textView;

    public CountdownAnimationListener(TextView textView, int count, Animation animation,
            View view) {
        this.textView = textView;
        this.count = count;
        this.animation = animation;
        this.view = view;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // The count is fixed when the listener is created, so every end shows the same number.
        String valueOf = String.valueOf(this.count);
        TextView textView = this.textView;
        textView.setText(valueOf);
        Animation animation2 = this.animation;
        // The offset is set on the shared animation object itself, so it also applies to every
        // later start of that animation.
        animation2.setStartOffset(4000L);
        View view = this.view;
        // Attaching the animation and then starting it runs it on the view at once, apart from the
        // offset.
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
