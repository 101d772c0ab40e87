/*
 * Handles the buttons of UpdateAppActivity, chosen by kind. Kind 0 does one of three things: it
 * opens the update link in a viewer, restarts through SplashActivity, or, with no link yet, shows
 * a loader and fetches version data again through a CallbackAdapter of kind 10. Any other kind
 * only opens the link, and only once one is set. Opening the link is tracked as event 5 and the
 * restart as event 6.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import br.talvoria.flamengo.MyApplication;
import br.talvoria.flamengo.SplashActivity;
import br.talvoria.flamengo.UpdateAppActivity;

import app.photo.ImageLoader2;

public final class UpdateAppClickListener implements View.OnClickListener {
    public final int kind;
    public final UpdateAppActivity activity;

    public UpdateAppClickListener(UpdateAppActivity updateAppActivity, int i) {
        this.kind = i;
        this.activity = updateAppActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        UpdateAppActivity updateAppActivity = this.activity;
        switch (i) {
            case 0:
                if (!updateAppActivity.updateUrl.isEmpty()) {
                    // Only statusCode 403 sends the user to the link. Any other code, for example
                    // 200, restarts from the splash screen even though a link is present.
                    if (updateAppActivity.statusCode == 403) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(updateAppActivity.updateUrl));
                        updateAppActivity.startActivity(intent);
                        ImageLoader2.trackEvent(updateAppActivity.context, 5);
                    } else {
                        // The task is finished and removed before the splash intent starts, so
                        // this screen is not left behind the restarted one.
                        updateAppActivity.finishAndRemoveTask();
                        Intent intent = new Intent(updateAppActivity, SplashActivity.class);
                        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP (0x04000000), which clears
                        // activities above an existing SplashActivity instance.
                        intent.addFlags(67108864);
                        intent.putExtra("trigger", 1);
                        updateAppActivity.startActivity(intent);
                        ImageLoader2.trackEvent(updateAppActivity.context, 6);
                    }
                } else {
                    // No update link yet: show progress and ask again.
                    ((View) updateAppActivity.views.loadingView).setVisibility(View.VISIBLE);
                    ((TextView) updateAppActivity.views.statusText).setVisibility(View.INVISIBLE);
                    // Each click builds a new CallbackAdapter, so repeated clicks start separate
                    // fetches.
                    MyApplication.getAppSettings().fetchVersionAsync(updateAppActivity, new CallbackAdapter(updateAppActivity, 10));
                }
                return;
            default: {
                // With no link yet, this branch does nothing.
                if (updateAppActivity.updateUrl.isEmpty()) {
                    return;
                }
                // This path does not check statusCode; any non-empty link is opened.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(updateAppActivity.updateUrl));
                updateAppActivity.startActivity(intent);
                ImageLoader2.trackEvent(updateAppActivity.context, 5);
                return;
            }
        }
    }
}
