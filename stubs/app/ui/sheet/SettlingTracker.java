// Stand-in for Material's BottomSheetBehavior state-settling tracker (shrunk): while the sheet's view settles
// toward a target state, one runnable at a time is posted on the view's animation frames to continue it.
package app.ui.sheet;

import android.view.View;

public final class SettlingTracker {
    /** The bottom sheet behaviour that settles. */
    public final Object owner;
    /** The sheet's view, whose frames the runnable is posted on. */
    public final View view;
    /** The step run on each frame until the sheet has settled. */
    public final Runnable continueSettling;
    public int targetState;
    public boolean posted;

    public SettlingTracker(Object owner, View view, Runnable continueSettling) {
        this.owner = owner;
        this.view = view;
        this.continueSettling = continueSettling;
    }

    /** Settles toward the state, posting the next step unless one is already posted. */
    public void settleTo(int state) {
        this.targetState = state;
        if (!this.posted && this.view != null) {
            this.view.postOnAnimation(this.continueSettling);
            this.posted = true;
        }
    }
}
