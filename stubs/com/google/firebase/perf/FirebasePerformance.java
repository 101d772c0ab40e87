// Stands in for Firebase Performance (a service): the component the registrar makes; it collects nothing.
package com.google.firebase.perf;

public final class FirebasePerformance {
}
