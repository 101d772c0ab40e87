// Stands in for FCM's shrunk bound-service request (messaging.A_2): the intent handed to the messaging service (a)
// and the task source that completes once the service is done with it, or gave up waiting (b).
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class A_2 {
    public final Intent a;
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

    public A_2(Intent intent) {
        this.a = intent;
    }
}
