// Stands in for kotlinx.coroutines' LimitedDispatcher (shrunk to scheduling.TakeoverFragment): tasks queue here and
// run on the underlying dispatcher, at most one worker at a time; a worker takes the next task with nextTask.
package scheduling;

import com.google.common.util.concurrent.b_2;

import java.util.ArrayDeque;

import dispatch.Dispatcher;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public class TakeoverFragment extends CoroutineDispatcher {
    public final Dispatcher dispatcher;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean running;

    public TakeoverFragment(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        synchronized (queue) {
            queue.add(block);
            if (running) return;
            running = true;
        }
        Runnable first = nextTask();
        if (first != null) dispatcher.dispatch(this, new b_2(16, first, this));
    }

    /** The next queued task, or null (the worker then ends). */
    public Runnable nextTask() {
        synchronized (queue) {
            Runnable next = queue.poll();
            if (next == null) running = false;
            return next;
        }
    }
}
