// Stand-in for androidx.media3.common.util.ListenerSet: the listeners of a player, called in the
// order they were added.
package androidx.media3.common.util;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet<T> {

    /** Run for each listener once an iteration of events ends, with the flags of the events sent. */
    public interface IterationFinishedEvent<T> {
        void invoke(T listener, androidx.media3.common.FlagSet flags);
    }

    /** One event, run for each listener. */
    public interface Event<T> {
        void invoke(T listener);
    }

    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    /** Adds a listener (add); one already present is not added twice. */
    public void a(T listener) {
        listeners.addIfAbsent(listener);
    }

    /** Runs the event for every listener now. */
    public void send(Event<T> event) {
        for (T listener : listeners) {
            event.invoke(listener);
        }
    }
}
