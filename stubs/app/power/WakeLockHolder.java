// Stands in for Play services' counted wake lock wrapper (com.google.android.gms.stats.WakeLock, shrunk): a
// platform wake lock held while its count (heldCount) is above zero, with the names of those holding it.
package app.power;

import android.content.Context;
import android.os.PowerManager;

import java.util.HashSet;
import java.util.Set;

public final class WakeLockHolder {
    public final Object lock = new Object();
    public final String tag;
    public int heldCount;
    private final Set<String> holders = new HashSet<>();
    private final PowerManager.WakeLock wakeLock;

    public WakeLockHolder(Context context, String tag) {
        this.tag = tag;
        this.wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        this.wakeLock.setReferenceCounted(false);
    }

    public boolean isHeld() {
        synchronized (lock) {
            return heldCount > 0;
        }
    }

    /** Forgets who holds the lock; the count stays. */
    public void clearHolders() {
        synchronized (lock) {
            holders.clear();
        }
    }

    /** Counts one hold off; the platform lock goes when none is left. */
    public void release() {
        synchronized (lock) {
            if (heldCount > 0 && --heldCount == 0 && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
