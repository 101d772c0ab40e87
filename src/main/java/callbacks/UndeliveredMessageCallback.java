package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Takes a message still queued when its channel closed, with the cause of the close. The queued
 * messages hold nothing to release, so each is dropped.
 */
public final class UndeliveredMessageCallback implements Function2<Object, Object, Unit> {
    public static final UndeliveredMessageCallback INSTANCE = new UndeliveredMessageCallback();

    private UndeliveredMessageCallback() {
    }

    @Override
    public Unit invoke(Object message, Object cause) {
        return Unit.INSTANCE;
    }
}
