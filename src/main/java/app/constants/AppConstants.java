package app.constants;

import java.util.concurrent.ConcurrentHashMap;

public abstract class AppConstants {
    public static final int KIND_NONE;

    static {
        // Assigned in the static block rather than inline, so it is not inlined into callers.
        KIND_NONE = 0;
        // The map is created and immediately discarded.
        new ConcurrentHashMap<>();
    }
}
