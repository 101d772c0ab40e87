// Stands in for gms' MessengerIpcClient request under its shrunk name l: its id (a) and the task its answer
// completes; c fails it.
package com.google.android.gms.cloudmessaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class l {
    public final int a;
    public final TaskCompletionSource<Object> b = new TaskCompletionSource<>();

    public l(int id) {
        this.a = id;
    }

    public void c(Exception failure) {
        b.trySetException(failure);
    }
}
