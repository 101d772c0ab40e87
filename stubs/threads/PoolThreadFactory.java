// Stands in for the shrunk thread factory (threads.PoolThreadFactory) behind the background pool of the app's
// task executor (mainthread.HandlerFactory): the int is the shrinker's merge selector; each thread it makes gets a
// running number in its name, so the pool's threads can be told apart.
package threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PoolThreadFactory implements ThreadFactory {
    public final int kind;
    private final AtomicInteger nextId = new AtomicInteger();

    public PoolThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("pool-io-" + nextId.getAndIncrement());
        return thread;
    }
}
