/*
 * Handles splash screen taps, with the action given at construction choosing among three things.
 * It can recreate the activity, or retry after an error. It can also pass two stored user keys to
 * storage.G and then start openAzureSso. The retry action reloads the version config, calls t2 and
 * B on the existing player, and hides the error layout whatever the outcome.
 */
package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import br.talvoria.flamengo.SplashActivity;

import core.SharedState;

public final class SplashClickListener implements View.OnClickListener {

    public final int action;
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore storage = SplashActivity.storage;
                activity.recreate();
                break;
            }
            case 1: {
                com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore storage = SplashActivity.storage;
                // The version config is requested before the player is touched, so a player
                // failure below does not prevent it.
                activity.loadVersionConfig(false, true);
                try {
                androidx.media3.exoplayer.z_2 player = activity.player;
                if (player != null) {
                    // A null player skips both calls, and no new player is built.
                    player.t2(player.k1(), 0L, false);
                    activity.player.B();
                }
                }
                catch (Exception e2) {
                    SharedState.releaseLogger();
                    try {
                        activity.setupVideoPlayer(Boolean.FALSE, new SplashTask(activity, 2));
                    }
                    catch (Exception e) {
                        SharedState.releaseLogger();
                    }
                }
                ((LinearLayout) activity.views.errorLayout).setVisibility(View.GONE);
                break;
            }
            default: {
                com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore storage = SplashActivity.storage;
                activity.getClass();
                // This action is the OK button of SplashObserver's error dialog.
                SplashActivity.storage.G("prts:user:11FsERsC$*sdaQ!2");
                SplashActivity.storage.G("prts:usertemporary:11FsERsC$*sdaQ!2");
                activity.openAzureSso();
                break;
            }
        }
    }
}
