// Stands in for androidx.core.graphics.ColorUtils under its shrunk name a_2: a is its per-thread scratch array
// for colour-space sums, b = compositeColors and d = setAlphaComponent, which the real ColorUtils does.
package androidx.core.graphics;

public final class a_2 {
    public static final ThreadLocal<double[]> a = new ThreadLocal<>();

    private a_2() {
    }

    public static int b(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int d(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
