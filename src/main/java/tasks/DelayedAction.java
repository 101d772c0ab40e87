package tasks;

import android.app.Activity;
import android.content.Intent;

/**
 * A step run later from a Handler. Kind 28 starts the given intent from the activity (the download
 * screen opening the saved file once its dialog has gone).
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
    public final void run() {
        if (this.kind == 28) {
            this.activity.startActivity(this.intent);
        }
    }
}
