/*
 * Click handler for LojaTimeActivity, where kind picks the action. Kinds 0 and 1 toggle the
 * overlay in either state of the notification view. Kind 2 toggles it only while the notification
 * view is visible. Kind 3 saves the level text as the search and reloads products with the current
 * filter. Kind 4 hides the notification view, and any other kind finishes the activity.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;

import br.talvoria.flamengo.LojaTimeActivity;

public final class LojaTimeClickListener implements View.OnClickListener {
    public final int kind;
    public final LojaTimeActivity activity;

    public LojaTimeClickListener(LojaTimeActivity lojaTimeActivity, int i) {
        this.kind = i;
        this.activity = lojaTimeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        LojaTimeActivity lojaTimeActivity = this.activity;
        switch (i) {
            case 0:
                lojaTimeActivity.toggleOverlay();
                return;
            case 1:
                if (lojaTimeActivity.views.notificationText.getVisibility() == View.VISIBLE) {
                    lojaTimeActivity.toggleOverlay();
                    return;
                } else {
                    lojaTimeActivity.toggleOverlay();
                    return;
                }
            case 2:
                // While the notification view is hidden or gone, a kind 2 click changes nothing.
                if (lojaTimeActivity.views.notificationText.getVisibility() == View.VISIBLE) {
                    lojaTimeActivity.toggleOverlay();
                    return;
                }
                return;
            case 3: {
                String s = lojaTimeActivity.search = ((EditText) lojaTimeActivity.views.levelText).getText().toString();
                lojaTimeActivity.loadProducts(lojaTimeActivity.filter, s);
                return;
            }
            case 4:
                // Only visibility changes here and alpha keeps its value, unlike the animated
                // ending in AnimationEndListener.
                lojaTimeActivity.views.notificationText.setVisibility(View.GONE);
                return;
            default:
                lojaTimeActivity.finish();
                return;
        }
    }
}
