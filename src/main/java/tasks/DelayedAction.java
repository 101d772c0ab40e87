package tasks;

import android.app.Activity;
import android.content.Intent;

/**
 * A step run later on a handler; kind 28 opens the intent from the activity (a downloaded file in
 * its viewer).
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Activity activity;
    public final Intent intent;

    public DelayedAction(int kind, Activity activity, Intent intent) {
        this.kind = kind;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        activity.startActivity(intent);
    }
}
