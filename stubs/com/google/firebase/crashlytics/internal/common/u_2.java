// Stands in for crashlytics' shrunk background-priority runnable u_2 (crashlytics is not served): it lowers the
// running thread to background priority, then runs the wrapped task.
package com.google.firebase.crashlytics.internal.common;

import android.os.Process;

public final class u_2 implements Runnable {
    private final Runnable task;

    public u_2(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        task.run();
    }
}
