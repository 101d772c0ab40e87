// Stands in for the shrunk runnable of androidx.core's CallbackWithHandler (a_2) that tells a font callback its
// request failed with a result code.
package androidx.core.provider;

import fonts.FontCallback;

public final class a_2 implements Runnable {
    private final FontCallback callback;
    private final int reason;

    public a_2(FontCallback callback, int reason, int kind) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
