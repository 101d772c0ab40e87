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
}
