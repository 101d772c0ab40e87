/*
 * Global-layout listener that keeps a progress bar at least as tall as a text view. Every mode
 * runs the same steps. It records the text view's height in the shared one-element array, then
 * raises the bar's layout height to that value if the bar is currently shorter.
 */
package fragments;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.TextView;

/* grows the progress bar to the height of the text view */
public final class ProgressHeightSyncListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * One-element array shared with the creator, so the last measured text height stays readable
     * outside this listener.
     */
    public final int[] heightHolder;
    public final TextView sourceView;
    public final ProgressBar progressBar;

    /**
     * Only picks a switch branch, and all branches are identical.
     */
    public final int mode;

    public ProgressHeightSyncListener(
            int[] heightHolder,
            TextView answersTagView,
            ProgressBar progressBar,
            int mode
    ) {
        this.mode = mode;
        this.heightHolder = heightHolder;
        this.sourceView = answersTagView;
        this.progressBar = progressBar;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0:
                heightHolder[0] = sourceView.getHeight();
                // The height only ever grows. With a 48 px text and a 32 px bar, the bar is set to
                // 48 and laid out again. On the next pass 48 is not greater than 48, so the
                // listener stops changing it.
                if (heightHolder[0] > progressBar.getHeight()) {
                    // A text view that has not been measured yet reports 0, which leaves the bar
                    // alone.
                    if (heightHolder[0] > 0) {
                        ViewGroup.LayoutParams params = progressBar.getLayoutParams();
                        params.height = heightHolder[0];
                        progressBar.requestLayout();
                    }
                }
                break;
            case 1:
                heightHolder[0] = sourceView.getHeight();
                if (heightHolder[0] > progressBar.getHeight()) {
                    if (heightHolder[0] > 0) {
                        ViewGroup.LayoutParams params = progressBar.getLayoutParams();
                        params.height = heightHolder[0];
                        progressBar.requestLayout();
                    }
                }
                break;
            case 2:
                heightHolder[0] = sourceView.getHeight();
                if (heightHolder[0] > progressBar.getHeight()) {
                    if (heightHolder[0] > 0) {
                        ViewGroup.LayoutParams params = progressBar.getLayoutParams();
                        params.height = heightHolder[0];
                        progressBar.requestLayout();
                    }
                }
                break;
            default:
                heightHolder[0] = sourceView.getHeight();
                if (heightHolder[0] > progressBar.getHeight()) {
                    if (heightHolder[0] > 0) {
                        ViewGroup.LayoutParams params = progressBar.getLayoutParams();
                        params.height = heightHolder[0];
                        progressBar.requestLayout();
                    }
                }
                break;
        }


    }
}
