// Stands in for media3's caption decoder under its shrunk name (extractor.text.cea.i_2): only the pool of output
// buffers ready for reuse (b), which released buffers go back to.
package androidx.media3.extractor.text.cea;

import java.util.ArrayDeque;

public class i_2 {
    public final ArrayDeque<h_2> b = new ArrayDeque<>();
}
