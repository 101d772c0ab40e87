// Stands in for Firebase Performance's app start trace (not served): q is when the first activity was created
// (null until then) and Z marks a start that went on in the background before it.
package com.google.firebase.perf.metrics;

public final class AppStartTrace {
    public Object q;
    public boolean Z;
}
