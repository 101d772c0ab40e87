// Stands in for FCM's shrunk wake-lock holder (messaging.y_2), a service: b is called when the intent a push came
// with has been handled. The stand-in messaging takes no wake lock for an intent, so there is none to release.
package com.google.firebase.messaging;

import android.content.Intent;

public final class y_2 {
    private y_2() {
    }

    public static void b(Intent intent) {
    }
}
