// Stands in for the shrunk class a_2 of media3's exoplayer.video package, as the Executor the code builds with kind 2:
// it runs each task on the main thread, where the player service's callbacks belong.
package androidx.media3.exoplayer.video;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    private final int kind;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
