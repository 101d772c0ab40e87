// Stand-in for the callback a library animation tells when it starts and ends (reached by this name
// from the app's merged animator listener).
package indicator;

import animation.ListenableAnimation;

public interface AnimationEventListener {
    void onAnimationStarted(ListenableAnimation animation);

    void onAnimationEnded(ListenableAnimation animation);
}
