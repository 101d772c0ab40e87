// Stands in for FCM's shrunk request deduplicator (messaging.h_2): b holds the token request in flight for each
// key, so a second request for the same key waits on the first.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import requests.RequestMap;

public class h_2 {
    public final RequestMap<String, Task<?>> b = new RequestMap<>();
}
