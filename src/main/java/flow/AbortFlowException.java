/*
 * A cancellation exception tied to the flow collector it came from; it skips stack capture, so
 * throwing it costs little.
 */
package flow;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

public final class AbortFlowException extends CancellationException {

    public final transient FlowCollector collector;

    public AbortFlowException(FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    @Override // java.lang.Throwable
    public Throwable fillInStackTrace() {
        // Records an empty stack and returns without calling the superclass, so no frames are
        // walked.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
