// Stand-in for the per-thread TypedValue cache that androidx.core's ResourcesCompat keeps for its
// lookups (the shrunk code reads it under this name before a drawable lookup).
package compat;

import android.util.TypedValue;

public final class ResourceCache {
    /** Each thread's reusable TypedValue. */
    public static final ThreadLocal<TypedValue> typedValues = new ThreadLocal<>();

    private ResourceCache() {
    }
}
