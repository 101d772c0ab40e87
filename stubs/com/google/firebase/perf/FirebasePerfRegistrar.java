// Stands in for Firebase Performance's component registrar (a service): a is the factory the app registers for the
// performance component; the stand-in component records nothing, so it makes a plain FirebasePerformance.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

public final class FirebasePerfRegistrar {
    private FirebasePerfRegistrar() {
    }

    public static FirebasePerformance a(ComponentContainer container) {
        return new FirebasePerformance();
    }
}
