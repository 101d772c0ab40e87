// Stands in for Firebase Performance Monitoring's component registrar (not served): a builds the
// performance service for a component container; this stand-in's service only keeps the app.
package com.google.firebase.perf;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;

public class FirebasePerfRegistrar {
    public final FirebaseApp app;

    public FirebasePerfRegistrar(FirebaseApp app) {
        this.app = app;
    }

    public static Object a(ComponentContainer container) {
        return new FirebasePerfRegistrar(container.get(FirebaseApp.class));
    }
}
