// Stands in for Firebase Cloud Messaging's FirebaseMessaging (the real one needs an initialised FirebaseApp and
// the push service): the registration token is issued locally, once, and kept for the process. Pushes reach the
// app's FirebaseMessagingService through its onMessageReceived with a real RemoteMessage.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final String token = "local:" + UUID.randomUUID();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
