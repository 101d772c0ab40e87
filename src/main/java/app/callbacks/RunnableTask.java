/*
 * Runnable that asks the app settings to request the version. It passes the activity held by a
 * MainAsyncCallback, the value 1242 and that activity's requestCallback. Both kinds run the
 * identical request, and the activity is read from the callback when run, not when built.
 */
package app.callbacks;

import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.MyApplication;

public final class RunnableTask implements Runnable {
    public final int kind;
    public final MainAsyncCallback callback;

    public RunnableTask(MainAsyncCallback mainAsyncCallback, int i) {
        this.kind = i;
        this.callback = mainAsyncCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity mainActivity;
        switch (this.kind) {
            case 0:
                mainActivity = this.callback.activity;
                MyApplication.getAppSettings().requestVersion(mainActivity, 1242, mainActivity.requestCallback);
                return;
            default:
                mainActivity = this.callback.activity;
                MyApplication.getAppSettings().requestVersion(mainActivity, 1242, mainActivity.requestCallback);
                return;
        }
    }
}
