// Stands in for androidx.core's shrunk recreation watcher (f_2): the lifecycle callbacks registered while an
// activity is recreated; a holds the activity's token once it is known. It only records what it is told.
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class f_2 implements Application.ActivityLifecycleCallbacks {
    public Object a;
    public Activity b;

    public f_2(Activity activity) {
        this.b = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == b) {
            b = null;
        }
    }
}
