/*
 * Acts on an image result by its type. For a DrawableResult it reads the drawable. For an
 * ErrorResult it dereferences the result and the target. Any other result type passes through with
 * no action.
 */
package image.transition;

import app.imagerequest.ErrorResult;
import app.imagerequest.ImageResult;
import app.imagerequest.DrawableResult;

import android.graphics.drawable.Drawable;

import coil.transition.Transition;
import coil.transition.TransitionTarget;

public final class DefaultTransition implements Transition {
    public final ImageResult result;
    public final TransitionTarget target;

    public DefaultTransition(TransitionTarget transitionTarget, ImageResult imageResult) {
        this.target = transitionTarget;
        this.result = imageResult;
    }

    public void transition() {
        ImageResult result;
        TransitionTarget target;
        Drawable drawable;
        target = this.target;
        result = this.result;
        if ((result instanceof DrawableResult)) {
            drawable = ((DrawableResult) result).getDrawable();
            // Calling getClass() dereferences target, so a null target throws NullPointerException
            // in both branches.
            target.getClass();
        } else {
            if (result instanceof ErrorResult) {
                result.getClass();
                target.getClass();
            }
        }
    }
}
