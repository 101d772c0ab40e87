// Stands in for tink's ParametersSerializer (tink is not on the class path): the code only names its ParametersSerializationFunction as a supertype
// and calls none of its members.
package com.google.crypto.tink.internal;

public final class ParametersSerializer {
    private ParametersSerializer() {
    }

    public interface ParametersSerializationFunction<P, S> {
    }
}
