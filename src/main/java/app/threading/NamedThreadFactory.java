/*
 * Creates named threads in one of two ways: wrapping each task so it first resets the thread's
 * priority, or numbering thread names from a counter. The constructor used decides which.
 */
package app.threading;

import com.google.firebase.crashlytics.internal.common.u_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/* Kind 0 gives every thread the same name; kind 1 appends a running number from a counter. */
public final class NamedThreadFactory implements ThreadFactory {

    public final int kind;

    public final Object state;

    public final String name;

    public NamedThreadFactory(String name) {
        this.kind = 0;
        this.state = Executors.defaultThreadFactory();
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                // Wrapping the task in DispatchRunnable kind 0 resets the new thread to default
                // priority before the task runs.
                DispatchRunnable prioritized = new DispatchRunnable(runnable, 0);
                Thread newThread = ((ThreadFactory) this.state).newThread(prioritized);
                newThread.setName(this.name);
                return newThread;
            default:
                Thread newThread2 = Executors.defaultThreadFactory().newThread(new u_2(runnable));
                // Example: with name "io-" and a counter at 0, threads are named io-0, io-1 and so
                // on. Factories that share one AtomicLong do not repeat a number between them.
                newThread2.setName(this.name + ((AtomicLong) this.state).getAndIncrement());
                return newThread2;
        }
    }

    public NamedThreadFactory(String name, AtomicLong counter) {
        this.kind = 1;
        this.name = name;
        this.state = counter;
    }
}
