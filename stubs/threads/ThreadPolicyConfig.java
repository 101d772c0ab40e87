// Stands in for the thread settings of glide's executor threads (GlideExecutor's DefaultThreadFactory, shrunk to
// ThreadPolicyConfig): whether network access on the thread is forbidden, and the strategy told of what a task
// throws.
package threads;

public final class ThreadPolicyConfig {
    /** Told of a throwable a task let escape. */
    public interface ErrorHandler {
        void handle(Throwable error);
    }

    public final boolean strictNetwork;
    public final ErrorHandler errorHandler;

    public ThreadPolicyConfig(boolean strictNetwork, ErrorHandler errorHandler) {
        this.strictNetwork = strictNetwork;
        this.errorHandler = errorHandler;
    }
}
