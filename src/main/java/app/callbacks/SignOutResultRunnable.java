package app.callbacks;

import logging.Logger2;

/**
 * Runs on the main thread once the server has confirmed the end of the user's session (Status 200).
 * Kind 0 follows a successful call, kind 1 a call that failed but still carried Status 200; both
 * only record the outcome, since the stored session record was already dropped when the request
 * left.
 */
public final class SignOutResultRunnable implements Runnable {
    public final MainAsyncCallback callback;
    public final int kind;

    public SignOutResultRunnable(MainAsyncCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Logger2.log("OP_ID_SING_OUT", kind == 0 ? "ok" : "ok after failed call");
    }
}
