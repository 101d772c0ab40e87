// Stands in for Google Analytics for Firebase (not served, and its backend can't be reached): it accepts the
// events the app logs and records them in order, one instance per process.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Each logged event: its name and a copy of its parameters. */
    public final List<Object[]> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(new Object[] {name, params == null ? null : new Bundle(params)});
    }
}
