/*
 * Click handler for WinBadgeActivity. Kind 0 raises currentIndex by one and asks the activity to
 * show the badge at the new position. Any other kind finishes the activity and removes its task.
 */
package app.callbacks;

import android.view.View;

import br.talvoria.flamengo.WinBadgeActivity;

public final class WinBadgeClickListener implements View.OnClickListener {
    public final int kind;
    public final WinBadgeActivity activity;

    public WinBadgeClickListener(WinBadgeActivity winBadgeActivity, int i) {
        this.kind = i;
        this.activity = winBadgeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        WinBadgeActivity winBadgeActivity = this.activity;
        switch (i) {
            case 0:
                // The index is not compared with any badge count here, so showBadge receives
                // whatever value results.
                winBadgeActivity.currentIndex++;
                winBadgeActivity.showBadge();
                return;
            default:
                winBadgeActivity.finishAndRemoveTask();
                return;
        }
    }
}
