package guard;

import android.app.Activity;
import android.os.SystemClock;

import java.util.HashMap;

/**
 * Lets one action through per key within a short interval, so a double tap on a view (keyed by its
 * id) runs its action once and a screen opened twice in a row (keyed by its class) closes the
 * second copy.
 */
public final class ActivityGuard {
    static final long INTERVAL_MS = 1000;
    private static final HashMap<Object, Long> lastPassed = new HashMap<>();

    private final Object key;

    public ActivityGuard(int viewId) {
        this.key = viewId;
    }

    public ActivityGuard(Activity activity) {
        this.key = activity.getClass();
    }

    /**
     * True when no guard with the same key passed in the last INTERVAL_MS; a refused call does not
     * extend the interval.
     */
    public static boolean check(ActivityGuard guard) {
        long now = SystemClock.elapsedRealtime();
        synchronized (lastPassed) {
            Long last = lastPassed.get(guard.key);
            if (last != null && now - last < INTERVAL_MS) {
                return false;
            }
            lastPassed.put(guard.key, now);
            return true;
        }
    }

    public boolean check() {
        return check(this);
    }
}
