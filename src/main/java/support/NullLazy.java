/*
 * Lazy that is already initialized and whose value is always null, so getValue never computes
 * anything and toString returns the text null.
 */
package support;

import java.io.Serializable;

import kotlin.Lazy;

public final class NullLazy implements Lazy, Serializable {
    public final Object value = null;

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
