/*
 * Gives the process one shared runner that queues Runnables onto the main thread's Looper.
 * getInstance creates the runner on its first call, and post creates the handler on first use
 * before enqueuing, so callers need no setup step.
 */
package mainthread;

import android.os.Looper;

import com.twitter.sdk.android.tweetui.b_2;

public final class MainThreadRunner extends b_2 {
    public final HandlerFactory handlerFactory;
    public static volatile MainThreadRunner instance;

    public MainThreadRunner() {
        super(20);

        this.handlerFactory = new HandlerFactory();
    }

    public static MainThreadRunner getInstance() {
        // Double-checked locking: the volatile read skips the lock once an instance exists, and
        // the second check inside the lock stops two racing threads from each creating one.
        if (instance != null) {
            return instance;
        }

        synchronized (MainThreadRunner.class) {
            if (instance == null) {
                instance = new MainThreadRunner();
            }
        }

        return instance;
    }

    public final void post(Runnable mainThreadRunnable) {
        HandlerFactory handlerFactory = this.handlerFactory;
        // Lazily creates the main-thread handler under the factory's lock.
        if (handlerFactory.handler == null) {
            final Object lock = handlerFactory._handlerLock;

            synchronized (lock) {
                if (handlerFactory.handler == null) {
                    handlerFactory.handler = HandlerFactory.createHandler(Looper.getMainLooper());
                }
            }

        }

        // The runnable is queued, not run inline, even when the caller is already on the main
        // thread; the boolean returned by post is ignored.
        handlerFactory.handler.post(mainThreadRunnable);
    }
}
