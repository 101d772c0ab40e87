// Stand-in for androidx.media3.common.util.Util: the one helper called, a division rounded up.
package androidx.media3.common.util;

public final class Util {
    private Util() {
    }

    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
