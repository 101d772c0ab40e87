// Stands in for Firebase Performance Monitoring's URLConnection wrapper (not served): it records the URL of each
// connection it is handed and gives the same connection back.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        if (connection instanceof URLConnection) {
            synchronized (FirebasePerfOkHttpClient.traced) {
                FirebasePerfOkHttpClient.traced.add(((URLConnection) connection).getURL().toString());
            }
        }
        return connection;
    }
}
