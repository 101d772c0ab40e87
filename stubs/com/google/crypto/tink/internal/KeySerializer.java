// Stands in for tink's KeySerializer (tink is not on the class path): the code only names its KeySerializationFunction as a supertype
// and calls none of its members.
package com.google.crypto.tink.internal;

public final class KeySerializer {
    private KeySerializer() {
    }

    public interface KeySerializationFunction<K, S> {
    }
}
