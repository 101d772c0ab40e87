// Stand-in for the shared empty stack trace that kotlinx.coroutines gives its cheap cancellation
// exceptions, shrunk into app.tracing.
package app.tracing;

public final class TraceDefaults {
    public static final StackTraceElement[] stackTrace = new StackTraceElement[0];

    private TraceDefaults() {}
}
