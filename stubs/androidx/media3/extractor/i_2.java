// Stands in for media3's extractor input under its shrunk name (extractor.i_2; the real media3 is off the class
// path): the one read the code calls, c, which fills length bytes of target from offset on and returns false only
// when the input ended before the first byte and allowEndOfInput let it.
package androidx.media3.extractor;

import java.io.IOException;

public interface i_2 {
    boolean c(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
