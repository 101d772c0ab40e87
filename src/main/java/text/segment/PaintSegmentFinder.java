/*
 * Gives the same G and J boundary queries as a character finder, but takes its boundaries from
 * TextRunCursors. Each query passes the paint, the whole text and its full length, along with the
 * offset.
 */
package text.segment;

import android.text.TextPaint;

import kotlin.reflect.l;

import paint.TextRunCursors;

public final class PaintSegmentFinder extends l {
    public final TextPaint paint;
    public final CharSequence text;

    public PaintSegmentFinder(CharSequence charSequence, TextPaint textPaint) {
        this.text = charSequence;
        this.paint = textPaint;
    }

    @Override
    public int G(int n) {
        return TextRunCursors.following(paint, text, text.length(), n);
    }

    @Override
    public int J(int n) {
        return TextRunCursors.preceding(paint, text, text.length(), n);
    }
}
