/*
 * Holds a width-by-height grid of bits in one boolean array, row by row, so cell (x, y) sits at
 * index y * width + x.
 */
package bits;

/**
 * A square-or-rectangular grid of bits, addressed as (x, y).
 */
public final class BitMatrix {
    public final int width;
    public final int height;
    public final boolean[] bits;

    public BitMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    public void set(int x, int y) {
        // x is not checked against width: with width 4, (5, 0) maps to index 5, the same cell as
        // (1, 1).
        bits[y * width + x] = true;
    }

    public boolean get(int x, int y) {
        return bits[y * width + x];
    }
}
