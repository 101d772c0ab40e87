// Stand-in for androidx.media3.common.util.Assertions (shrunk name a_2).
package androidx.media3.common.util;

public final class a_2 {
    private a_2() {
    }

    /** Throws IllegalStateException when the expression is false (checkState). */
    public static void k(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
