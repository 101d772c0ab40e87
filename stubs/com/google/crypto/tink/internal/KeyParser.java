// Stands in for tink's KeyParser (tink is not on the class path): its parsing function, which turns a serialized
// key into a key (e, under its shrunk name).
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

public final class KeyParser {
    private KeyParser() {
    }

    public interface KeyParsingFunction<S> {
        Object e(S serialization) throws GeneralSecurityException;
    }
}
