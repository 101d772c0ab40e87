// Stands in for FCM's shrunk request deduplicator (messaging.h_2): b holds the token request in flight for each
// key, so a second request for the same key waits on the first.
package com.google.firebase.messaging;

import androidx.collection.ArrayMap;

import com.google.android.gms.tasks.Task;

public class h_2 {
    public final ArrayMap<String, Task<?>> b = new ArrayMap<>();
}
