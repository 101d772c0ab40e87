// Stand-in for the InvalidProtocolBufferException of the protobuf-lite that Tink shades (shrunk name G_2): bytes
// that are not a well-formed message.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class G_2 extends IOException {
    public G_2(String message) {
        super(message);
    }
}
