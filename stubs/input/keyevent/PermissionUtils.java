// Stand-in for a shrinker-merged Compose/Kotlin helper class: a one-element list (listOf) and the
// IntSize-to-Size conversion of a packed size (two ints in a long to two floats in a long).
package input.keyevent;

import java.util.Collections;
import java.util.List;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    /** Width in the high 32 bits and height in the low 32 bits, each an int turned into a float's bits. */
    public static long unpackSize(long intSize) {
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) intSize;
        return (((long) Float.floatToRawIntBits(width)) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
