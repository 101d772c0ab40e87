// Stands in for glide's shrunk handler callback (engine.E_2) of its resource recycler: the int is the shrinker's
// merge selector (0, the only one the code uses); a message of what 1 carries a resource that could not be recycled
// at once, and recycling it here, on the handler's thread, completes the release.
package com.bumptech.glide.load.engine;

import android.os.Handler;
import android.os.Message;

public final class E_2 implements Handler.Callback {
    public final int kind;

    public E_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            ((Resource<?>) message.obj).recycle();
            return true;
        }
        return false;
    }
}
