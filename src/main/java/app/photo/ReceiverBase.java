/*
 * Abstract BroadcastReceiver base with a constant code fixed at zero.
 */
package app.photo;

import android.content.BroadcastReceiver;

public abstract class ReceiverBase extends BroadcastReceiver {

    public static final int code;

    static {
        code = 0;
    }
}
