/*
 * The abstract base for creation extras. It holds an insertion-ordered map shared with subclasses,
 * and each subclass defines how get looks up a value by key.
 */
package viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras.Key;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    public abstract Object get(Key key);
}
