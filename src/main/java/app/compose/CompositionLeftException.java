/*
 * Cancellation exception whose fillInStackTrace does not capture the current thread's stack.
 * Instead it sets a stack trace chosen by kind: kind 1 uses ComposeModifierHelper.stackTrace, kind
 * 4 uses TraceDefaults.stackTrace, and every other kind gets an empty array.
 */
package app.compose;

import java.util.concurrent.CancellationException;

import app.jobs.ComposeModifierHelper;
import app.tracing.TraceDefaults;

public final class CompositionLeftException extends CancellationException {
    public final int kind;

    @Override
    public final Throwable fillInStackTrace() {
        switch (this.kind) {
            case 0:
                setStackTrace(new StackTraceElement[0]);
                return this;
            case 1:
                setStackTrace(ComposeModifierHelper.stackTrace);
                return this;
            case 2:
                setStackTrace(new StackTraceElement[0]);
                return this;
            case 3:
                setStackTrace(new StackTraceElement[0]);
                return this;
            case 4:
                setStackTrace(TraceDefaults.stackTrace);
                return this;
            default:
                setStackTrace(new StackTraceElement[0]);
                return this;
        }
    }

    /**
     * Any kind other than 1 or 4 behaves like 0 in fillInStackTrace.
     */
    public CompositionLeftException(String str, int i) {
        super(str);
        this.kind = i;
    }

    /**
     * Default message with kind 0; RememberedCoroutine cancels its job with this form.
     */
    public CompositionLeftException() {
        super("The coroutine scope left the composition");
        this.kind = 0;
    }
}
