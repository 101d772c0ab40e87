// Stand-in for media3's shrunk decoder output buffer class androidx.media3.decoder.e: the type a
// buffer owner takes back. The stand-in player decodes nothing.
package androidx.media3.decoder;

public abstract class e extends DecoderOutputBuffer {
}
