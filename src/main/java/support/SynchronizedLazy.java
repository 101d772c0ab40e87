/*
 * Lazy value published once by a compare-and-set on b, which starts as the sentinel
 * UninitializedValue.INSTANCE. Racing threads may each run the initializer, but all of them return
 * the value of whichever thread stores first.
 */
package support;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy implements Lazy2, Serializable {
    public volatile Function0 initializer;
    // holds the value; the updater below finds this field by its name
    public volatile Object b;
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "b");

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
        this.b = UninitializedValue.INSTANCE;
    }

    @Override
    public final Object getValue() {
        final Object value = this.b;
        if (value != UninitializedValue.INSTANCE) {
            return value;
        } else {
            final Function0 initializerValue = this.initializer;
            if (initializerValue != null) {
                // If the initializer throws, the exception propagates and b keeps the sentinel, so
                // a later call runs the initializer again.
                final Object initializedValue = initializerValue.invoke();
                do {
                    if (SynchronizedLazy.valueUpdater.compareAndSet(this, UninitializedValue.INSTANCE, initializedValue)) {
                        // The initializer is cleared only after the store succeeds, so a caller
                        // that later finds no initializer already sees the stored value in b.
                        this.initializer = null;
                        return initializedValue;
                    }
                } while (SynchronizedLazy.valueUpdater.get(this) == UninitializedValue.INSTANCE);
            }

            // Reached when another thread stored first, so that thread's value is returned and
            // this thread's result is dropped.
            return this.b;
        }
    }

    @Override
    public final boolean isInitialized() {
        return this.b != UninitializedValue.INSTANCE;
    }

    @Override
    public final String toString() {
        // Does not trigger initialization; only a value that is already stored is printed.
        return this.b != UninitializedValue.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
