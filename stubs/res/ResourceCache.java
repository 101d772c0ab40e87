// Stand-in for androidx.core ResourcesCompat's shrunk holder of its per-thread TypedValue (the
// drawables themselves come from the served ResourcesCompat).
package res;

import android.util.TypedValue;

public final class ResourceCache {
    /** One TypedValue per thread, created on first use. */
    public static final ThreadLocal<TypedValue> local = ThreadLocal.withInitial(TypedValue::new);

    private ResourceCache() {
    }
}
