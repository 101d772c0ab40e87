/*
 * An empty Binder subclass that adds nothing to what Binder provides.
 */
package app.callbacks;

import android.os.Binder;

public final class PlayerBinder extends Binder {
}
