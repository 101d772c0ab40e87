/*
 * Runs the splash screen's timed steps, selected by a step number, on whatever thread starts it.
 * Step 2 passes a step 0 task to setupVideoPlayer. Step 0 shows the root layout and starts step 1
 * on a new thread, and step 1 sets pushEnabled after 750 ms. Step 3, step 4 and any other number
 * poll pushEnabled every 500 ms. Step 3 then calls handleLaunchIntent; the others call
 * openAzureSso.
 */
package app.callbacks;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.talvoria.flamengo.SplashActivity;

import models.user.UserModel;

public final class SplashTask implements Runnable {
    public final int step;
    public final SplashActivity activity;

    public SplashTask(SplashActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    /**
     * The user model is not stored; this constructor only selects step 3.
     */
    public SplashTask(SplashActivity activity, UserModel userModel) {
        this.step = 3;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int attempt = 0;
        SplashActivity activity = this.activity;
        switch (this.step) {
            case 0:
                ((ConstraintLayout) activity.views.rootLayout).setVisibility(View.VISIBLE);
                new Thread(new SplashTask(activity, 1)).start();
                return;
            case 1: {
                com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore storage = SplashActivity.storage;
                activity.getClass();
                try {
                    Thread.sleep(750);
                } catch (Exception e) {
                } finally {
                    // The finally block sets the flag even when the sleep is interrupted, which
                    // releases the waits in steps 3 and above.
                    activity.pushEnabled = true;
                }
                return;
            }
            case 2: {
                com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore storage = SplashActivity.storage;
                activity.getClass();
                activity.setupVideoPlayer(Boolean.TRUE, new SplashTask(activity, 0));
                return;
            }
            case 3:
                if (activity.pushEnabled) {
                    activity.handleLaunchIntent();
                    return;
                }
                // Waits at most about 12 attempts before forcing the flag
                while (!activity.pushEnabled) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e2) {
                        e2.printStackTrace();
                    }
                    int attempt2 = attempt + 1;
                    // The check reads the count before it goes up, so it first passes on the
                    // twelfth pass, about 6 seconds after the wait began. The loop then ends at
                    // its next test.
                    if (attempt > 10) {
                        activity.pushEnabled = true;
                    }
                    attempt = attempt2;
                }
                activity.handleLaunchIntent();
                return;
            case 4:
                if (activity.pushEnabled) {
                    activity.openAzureSso();
                    return;
                }
                // This is the same bounded wait as step 3, but it ends in openAzureSso instead of
                // the launch intent.
                while (!activity.pushEnabled) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e3) {
                        e3.printStackTrace();
                    }
                    int attempt3 = attempt + 1;
                    if (attempt > 10) {
                        activity.pushEnabled = true;
                    }
                    attempt = attempt3;
                }
                activity.openAzureSso();
                return;
            default:
                if (activity.pushEnabled) {
                    activity.openAzureSso();
                    return;
                }
                // This wait keeps no count, so it ends only when another thread sets pushEnabled,
                // for example step 1 or PlayerEventListener.
                while (!activity.pushEnabled) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e4) {
                        e4.printStackTrace();
                    }
                }
                activity.openAzureSso();
                return;
        }
    }
}
