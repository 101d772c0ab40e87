/*
 * Draws a horizontal bar split into max equal segments: endColor fills the part up to progress,
 * startColor fills the rest, and a gradient about one segment wide blends the two at the boundary.
 * The constructor reads the initial values from attributes, setProgress and setMax store new
 * values and invalidate so onDraw repaints, and onMeasure gives a default height of 20 pixels.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.callbacks.AttrIds;

public class CustomProgressBar extends View {
    /**
     * Counted in segments, not pixels; onDraw uses its own branches for values at or below 0 and
     * at or above max.
     */
    public int progress;
    /**
     * Divides the drawable width, so it must not be 0 or onDraw throws ArithmeticException.
     */
    public int max;
    public final Paint startPaint;
    public final Paint endPaint;
    public final Paint gradientPaint;
    public final int startColor;
    public final int endColor;

    public CustomProgressBar(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray array = getContext().obtainStyledAttributes(attrs, AttrIds.ATTRS_FIRST);
        progress = array.getInt(2, 0);
        max = array.getInt(1, 10);
        // Colors are read with getInt, defaulting to black for the unfilled part and white for the
        // filled part.
        startColor = array.getInt(0, Color.BLACK);
        endColor = array.getInt(3, Color.WHITE);
        startPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        startPaint.setColor(startColor);
        endPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        endPaint.setColor(endColor);
        gradientPaint = new Paint();
    }

    @Override
    public final synchronized void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final int left = getPaddingStart();
        final int top = getPaddingTop();
        final int right = getWidth() + left - getPaddingEnd();
        final int bottom = getHeight() - getPaddingBottom();
        // Integer division drops any remainder; for example, a width of 100 with max 10 gives 10
        // pixels per segment and 5 for the half.
        final int widthPerSegment = (right - left) / max;
        final int halfWidthPerSegment = (int) (widthPerSegment * 0.5f);
        if (progress <= 0) {
            canvas.drawRect(left, top, right, bottom, startPaint);
        } else if (progress >= max) {
            canvas.drawRect(left, top, right, bottom, startPaint);
            canvas.drawRect(left, top, widthPerSegment * progress, bottom, endPaint);
        } else {
            canvas.drawRect(left, top, right, bottom, startPaint);
            canvas.drawRect(left, top, widthPerSegment * progress - halfWidthPerSegment, bottom, endPaint);
            gradientPaint.setShader(new LinearGradient(widthPerSegment * progress - halfWidthPerSegment, 0.5f, widthPerSegment * progress - halfWidthPerSegment + widthPerSegment, 0.5f, endColor, startColor, Shader.TileMode.CLAMP));
            canvas.drawRect(widthPerSegment * progress - halfWidthPerSegment, top, widthPerSegment * (progress + 1), bottom, gradientPaint);
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int wantedHeight = 20;
        int width;
        int height;
        // EXACTLY takes the parent's height, AT_MOST caps the 20-pixel default at the limit, and
        // UNSPECIFIED uses 20; the width always takes the spec size.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(wantedHeight, heightSize);
        } else {
            height = wantedHeight;
        }
        width = widthSize;
        setMeasuredDimension(width, height);
    }

    public void setMax(final int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(final int progress) {
        this.progress = progress;
        invalidate();
    }
}
