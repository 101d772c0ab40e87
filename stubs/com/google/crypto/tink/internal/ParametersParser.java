// Stands in for tink's ParametersParser (tink is not on the class path): the code only names its ParametersParsingFunction as a supertype
// and calls none of its members.
package com.google.crypto.tink.internal;

public final class ParametersParser {
    private ParametersParser() {
    }

    public interface ParametersParsingFunction<S> {
    }
}
