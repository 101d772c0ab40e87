// Stand-in for androidx.media3.decoder.DecoderOutputBuffer: only its Owner, the decoder that takes
// a finished buffer back (e). The stand-in player decodes nothing.
package androidx.media3.decoder;

public abstract class DecoderOutputBuffer {

    public interface Owner<S> {
        /** Takes the buffer back for reuse (releaseOutputBuffer). */
        void e(S outputBuffer);
    }
}
