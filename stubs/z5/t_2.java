// Stands in for Firebase Performance's shrunk metric message (t_2, not served): the encoded metric
// it carries, written out as it is.
package z5;

import com.google.protobuf.i_2;
import com.google.protobuf.u_2;

import java.io.IOException;

public class t_2 extends u_2 {
    public final byte[] encoded;

    public t_2(byte[] encoded) {
        this.encoded = encoded;
    }

    @Override
    public int l(Object schema) {
        return encoded.length;
    }

    @Override
    public void e(i_2 output) throws IOException {
        output.write(encoded);
    }
}
