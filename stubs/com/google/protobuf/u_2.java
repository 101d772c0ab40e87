// Stands in for protobuf-lite's shrunk message base (u_2, not served as such): l gives the message's
// serialized size and e writes its bytes to an output; each message says what it holds.
package com.google.protobuf;

import java.io.IOException;

public abstract class u_2 {
    /** The number of bytes e writes (the schema argument is unused here). */
    public abstract int l(Object schema);

    public abstract void e(i_2 output) throws IOException;
}
