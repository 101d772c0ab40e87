package paint;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * Cursor stops of a text run, measured with a paint (left-to-right, over the text's first length
 * characters).
 */
public final class TextRunCursors {
    private TextRunCursors() {
    }

    /** The next cursor stop after offset, or -1 if there is none. */
    public static int following(TextPaint paint, CharSequence text, int length, int offset) {
        return paint.getTextRunCursor(text, 0, length, false, offset, Paint.CURSOR_AFTER);
    }

    /** The previous cursor stop before offset, or -1 if there is none. */
    public static int preceding(TextPaint paint, CharSequence text, int length, int offset) {
        return paint.getTextRunCursor(text, 0, length, false, offset, Paint.CURSOR_BEFORE);
    }
}
