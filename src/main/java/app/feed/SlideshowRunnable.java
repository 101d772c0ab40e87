/*
 * One step of a looping image slideshow. It animates from the view at old[0] to the view at
 * unused[0], then advances the direction and both indices, and posts runnables[0] again after two
 * seconds. The one-element arrays are held by reference, so whatever runnables[0] holds sees the
 * updated state on its next run.
 */
package app.feed;

import android.os.Handler;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import core.SharedState;

import logging.Logger2;

public final class SlideshowRunnable implements Runnable {
    public final int[] directions;
    public final Handler handler;
    public final List imageViews;
    public final int[] old;
    public final HomeAdapter owner;
    public final Runnable[] runnables;
    public final int[] unused;

    public SlideshowRunnable(HomeAdapter adapter, int[] old,
            int[] unused, ArrayList imageviews, int[] directions, Handler handler, Runnable[] runnables) {
        this.owner = adapter;
        this.old = old;
        this.unused = unused;
        this.imageViews = imageviews;
        this.directions = directions;
        this.handler = handler;
        this.runnables = runnables;
    }


    @Override
    public final void run() {
        int[] directions = this.directions;
        HomeAdapter owner = this.owner;
        List imageViews = this.imageViews;
        Object[] logArgs = new Object[1];

        int[] unused = this.unused;
        int[] old = this.old;
        try {
            logArgs[0] = "old:" + old[0] + ": new" + unused[0];
            SharedState.logger.getClass();
            Logger2.log(logArgs);
            ImageView oldView = (ImageView) imageViews.get(old[0]);
            ImageView newView = (ImageView) imageViews.get(unused[0]);

            // Directions 1 and 3 slide vertically, the others horizontally.
            int direction = directions[0];
            owner.getClass();
            String prop;
            if (direction != 1 && direction != 3) {
                prop = "translationX";
            } else {
                prop = "translationY";
            }
            // The value passed to animSliders depends on the direction: 0 gives -2, 1 gives -0.5,
            // 2 gives 2, 3 gives 0.5, and any other direction gives 1.
            int dir = directions[0];
            float value;
            if (dir == 0) {
                value = -2.0f;
            } else if (dir == 1) {
                value = -0.5f;
            } else if (dir == 2) {
                value = 2.0f;
            } else if (dir != 3) {
                value = 1.0f;
            } else {
                value = 0.5f;
            }
            HomeAdapter.animSliders(oldView, newView, prop, value);
            int dir2 = directions[0];
            // Directions cycle 0, 1, 2, 3. A value of 3 or more wraps to 0, so after direction 3
            // (translationY, 0.5) the next step uses 0.
            if (dir2 >= 3) {
                directions[0] = 0;
            } else {
                directions[0] = dir2 + 1;
            }
            // Both indices advance by one and wrap to 0 at the last view. With three views, old 0
            // and new 1 become 1 and 2, then 2 and 0.
            int oldIdx = this.old[0];
            if (oldIdx >= imageViews.size() - 1) {
                this.old[0] = 0;
            } else {
                this.old[0] = oldIdx + 1;
            }

            int newIdx = unused[0];
            if (newIdx >= imageViews.size() - 1) {
                unused[0] = 0;
            } else {
                unused[0] = newIdx + 1;
            }
            // Rescheduling sits inside the try, so any exception, such as an index past the list's
            // end, is printed and no further step is posted.
            handler.postDelayed(this.runnables[0], 2000);

        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
}
