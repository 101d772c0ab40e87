// Stand-in for the protobuf-lite message type that Tink shades (com.google.crypto.tink.shaded.protobuf):
// a key or key format message. Tink is not on the class path; the app only names the type.
package com.google.crypto.tink.shaded.protobuf;

public interface MessageLite {
}
