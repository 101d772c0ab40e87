// Stands in for tink's Serialization type (tink is not on the class path): the code only names it as a supertype
// and calls none of its members.
package com.google.crypto.tink.internal;

public interface Serialization {
}
