// Stands in for okio's AsyncTimeout under its shrunk name q9.e: the queue of pending timeouts that the watchdog
// thread (D3.d_2) serves. l is the queue's head, h its lock and i the lock's condition, j and k how long the
// watchdog idles (ms, ns) before it quits; a node keeps its state (e), its successor (f), when it times out (g)
// and its deadline (c()).
package q9;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class e {
    public static final ReentrantLock h = new ReentrantLock();
    public static final Condition i = h.newCondition();
    public static final long j = TimeUnit.SECONDS.toMillis(60);
    public static final long k = TimeUnit.MILLISECONDS.toNanos(j);
    public static e l;

    public int e;
    public e f;
    public long g;
    public long deadlineNanoTime;

    public long c() {
        return deadlineNanoTime;
    }

    /** Called by the watchdog once this node's time has run out. */
    public void timedOut() {
    }
}
