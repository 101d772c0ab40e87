package app.text;

public final class ComposeUtils {

    /**
     * Appends the size and the closing character, and returns the whole text.
     */
    public static String appendSize(StringBuilder builder, int size, char end) {
        builder.append(size);
        builder.append(end);
        return builder.toString();
    }

    /**
     * A height derived from a width: value grown by percent/base of reference, so (300, 30, 100, 300)
     * gives 390.
     */
    public static int clampHeight(int value, int percent, int base, int reference) {
        return value + reference * percent / base;
    }
}
