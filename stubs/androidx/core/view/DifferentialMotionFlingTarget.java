// Stand-in for androidx.core.view.DifferentialMotionFlingTarget, which core 1.13 adds and the served core 1.12.0
// lacks: a view that a fling controller can start and stop flinging, with the members that later core declares.
// A NestedScrollView's fling target in the app implements it.
package androidx.core.view;

public interface DifferentialMotionFlingTarget {
    /** Starts a fling at the given velocity; false when there is nothing to fling. */
    boolean startDifferentialMotionFling(float velocity);

    /** Stops a running fling. */
    void stopDifferentialMotionFling();

    /** The factor that turns a motion into scrolled pixels. */
    float getScaledScrollFactor();
}
