// Stands in for media3's caption decoder output buffer under its shrunk name (extractor.text.cea.h_2; the real
// media3 is off the class path): the presentation time and flags it carries, which z clears before the buffer is
// handed back for reuse.
package androidx.media3.extractor.text.cea;

public class h_2 extends androidx.media3.decoder.e {
    public long timeUs;
    public int flags;

    public void z() {
        timeUs = 0;
        flags = 0;
    }
}
