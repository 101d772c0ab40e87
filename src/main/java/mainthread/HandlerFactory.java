/*
 * Builds Handlers bound to a given Looper, preferring ones that send asynchronous messages, and
 * holds a lazily filled handler slot, its lock and a fixed pool of four worker threads.
 * MainThreadRunner fills the slot on its first post and reuses it afterwards.
 */
package mainthread;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

import com.twitter.sdk.android.tweetui.b_2;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import threads.PoolThreadFactory;

public final class HandlerFactory extends b_2 {
    /**
     * Volatile so that a handler written under _handlerLock is visible to threads that read it
     * without taking the lock.
     */
    public volatile Handler handler;
    public final Object _handlerLock = new Object();
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new PoolThreadFactory(0x1));

    public HandlerFactory() {
        super(20);
    }

    public static Handler createHandler(final Looper looper) {
        if (Build.VERSION.SDK_INT >= 0x1c) {
            return HandlerCompat.createAsync(looper);
        }
        // Before API 28 the (Looper, Callback, boolean) constructor is reached by reflection; a plain Handler is the fallback.
        try {
            Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
            // The third argument true requests asynchronous messages, as createAsync does; the
            // catches cover a constructor that is missing, inaccessible or throws.
            return (Handler) Handler.class.getDeclaredConstructor(parameterTypes).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
