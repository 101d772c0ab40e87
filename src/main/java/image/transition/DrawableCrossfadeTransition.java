/*
 * Crossfades a target from nothing to the result's drawable. It builds a CrossfadeDrawable with a
 * null start, the result drawable as the end, the request's scale, the stored duration and the
 * intrinsic-size preference.
 */
package image.transition;

import app.imagerequest.ErrorResult;
import app.imagerequest.ImageResult;
import app.imagerequest.DrawableResult;

import coil.drawable.CrossfadeDrawable;
import coil.size.Scale;

import android.graphics.drawable.Drawable;

import coil.transition.Transition;
import coil.transition.TransitionTarget;

public final class DrawableCrossfadeTransition implements Transition {
    public final int durationMillis;
    public final boolean preferExactIntrinsicSize;
    public final ImageResult result;
    public final TransitionTarget target;

    public DrawableCrossfadeTransition(TransitionTarget transitionTarget, ImageResult imageResult, int n, boolean flag) {
        this.target = transitionTarget;
        this.result = imageResult;
        this.durationMillis = n;
        this.preferExactIntrinsicSize = flag;
        // The fields are assigned before this check, but a duration of 0 or less throws, so no
        // instance can exist with a non-positive duration. For example, a duration of 0 is
        // rejected and 300 is accepted.
        if (n <= 0) {
            throw new IllegalArgumentException(("durationMillis must be > 0.").toString());
        }
    }

    public void transition() {
        ImageResult result;
        TransitionTarget target;
        CrossfadeDrawable crossfadeDrawable;
        target = this.target;
        target.getClass();
        result = this.result;
        Drawable drawable = result.getDrawable();
        Scale dimensionMode = result.getRequest().getScale();
        boolean flag = result instanceof DrawableResult;
        // z is false only for a DrawableResult whose placeholder is cached. Error results and all
        // other non-DrawableResult types give true.
        boolean z = !flag || !((DrawableResult) result).isPlaceholderCached() ? true : false;
        crossfadeDrawable = new CrossfadeDrawable(null, drawable, dimensionMode, durationMillis, z, preferExactIntrinsicSize);
        if (!flag) {
            boolean isError = result instanceof ErrorResult;
        }
    }
}
