/*
 * A shared singleton whose get returns null for every key. It never consults the inherited map.
 */
package viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras.Key;

public final class EmptyCreationExtras extends CreationExtras {
    public static final EmptyCreationExtras instance = new EmptyCreationExtras();

    public EmptyCreationExtras() {
    }

    @Override
    public Object get(Key key) {
        return null;
    }
}
