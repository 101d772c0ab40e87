// Stand-in for androidx.media3.common.util.ParsableByteArray under its shrunk name n_2: a byte
// buffer of a given size (a) that readers fill and parse.
package androidx.media3.common.util;

public final class n_2 {
    public byte[] a;

    public n_2(int size) {
        this.a = new byte[size];
    }
}
