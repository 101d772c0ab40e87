// Stands in for Firebase Performance Monitoring's OkHttp wrapper (not served): it records the URL of each call
// it is handed, then enqueues the call on OkHttp as the app asked.
package com.google.firebase.perf.network;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {
    public static final List<String> traced = new ArrayList<>();

    public static void enqueue(Call call, Callback callback) {
        synchronized (traced) {
            traced.add(call.request().url().toString());
        }
        call.enqueue(callback);
    }
}
