/*
 * Runs one step of an image slideshow and then schedules the next one. The current outgoing view
 * slides out while the incoming view slides in from the opposite side. The int arrays are
 * one-element boxes, which the creator can share, holding the two view indices and the direction.
 * Each run advances all three, and r[0] is posted 2000 ms later. If r[0] is this runnable, the
 * slideshow repeats indefinitely.
 */
package app.photo;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.feed.SlideAnimatorListener;

import java.util.ArrayList;
import java.util.List;

public final
class ImageSlideshowRunnable
        implements Runnable {

    public final Handler handler;

    public final int[] firstIndices;

    public final int[] secondIndices;

    public final int[] directions;

    public final Runnable[] r;

    public final List views;

    public ImageSlideshowRunnable(ArrayList imageViews,
            int[] indices1, int[] indices2, int[] dirs,
            Handler handler, Runnable[] r) {
        this.views = imageViews;
        this.firstIndices = indices1;
        this.secondIndices = indices2;
        this.directions = dirs;
        this.handler = handler;
        this.r = r;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int firstViewIndex = this.firstIndices[0];
        ImageView firstImageView = (ImageView) this.views.get(firstViewIndex);
        int secondViewIndex = this.secondIndices[0];
        ImageView secondImageView = (ImageView) this.views.get(secondViewIndex);

        int direction = this.directions[0];
        // Directions 1 and 3 move views vertically; 0, 2 and any other value move them
        // horizontally.
        String property = (direction == 1 || direction == 3) ? "translationY" : "translationX";

        // Direction maps to a signed factor: 0 gives -2, 1 gives -0.5, 2 gives 2, 3 gives 0.5, and
        // any other value keeps 1.
        float velocity = 1.0f;
        if (direction != 0) {
            if (direction != 1) {
                if (direction == 2) {
                    velocity = 2.0f;
                } else if (direction == 3) {
                    velocity = 0.5f;
                }
            } else {
                velocity = -0.5f;
            }
        } else {
            velocity = -2.0f;
        }

        // For example, direction 0 gives -1600. The outgoing view moves along X from 0 to -1600,
        // and the incoming view starts at 1600 and ends at 0.
        float finalValue = 800.0f * velocity;
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(firstImageView, property, 0.0f, finalValue);
        animator1.setDuration(2000L);
        animator1.addListener(new SlideAnimatorListener(firstImageView, 2));
        animator1.start();

        // The incoming view is made visible before its animation starts, so it shows while it
        // slides in.
        secondImageView.setVisibility(View.VISIBLE);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(secondImageView, property, -800.0f * velocity, 0.0f);
        animator2.setDuration(2000L);
        animator2.addListener(new SlideAnimatorListener(secondImageView, 3));
        animator2.start();

        int[] dirs = this.directions;
        // The direction cycles 0, 1, 2, 3, 0. A value of 3 or more resets to 0.
        if (dirs[0] >= 3) {
            dirs[0] = 0;
        } else {
            dirs[0] = dirs[0] + 1;
        }

        int[] indices1 = this.firstIndices;
        // Each index wraps to 0 after the last view. With 3 views, 2 goes to 0. Both indices
        // advance by one, so their gap is kept unless one of them wraps.
        if (indices1[0] >= this.views.size() - 1) {
            indices1[0] = 0;
        } else {
            indices1[0] = indices1[0] + 1;
        }

        int[] indices2 = this.secondIndices;
        if (indices2[0] >= this.views.size() - 1) {
            indices2[0] = 0;
        } else {
            indices2[0] = indices2[0] + 1;
        }

        // The delay equals the 2000 ms animation duration, so the next step begins as these slides
        // finish.
        this.handler.postDelayed(this.r[0], 2000L);
    }
}
