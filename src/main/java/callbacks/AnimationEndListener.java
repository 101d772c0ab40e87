package callbacks;

import android.animation.AnimatorListenerAdapter;

/**
 * An animation listener that does nothing when the animation ends. Set on an animation, it
 * replaces the listener an earlier animation of the same view left behind, so that one's end
 * action doesn't run.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
}
