/*
 * Shows a stored drawable through a fresh copy tinted with drawableColor. The constructor reads
 * the color and drawable from attributes. Each onDraw rebuilds the tinted copy from the current
 * fields, so the setters only need to store a value and invalidate.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Objects;

import app.callbacks.AttrIds;

/**
 * Image view that shows a drawable tinted with a configurable color.
 */
public class ImageViewCustom extends AppCompatImageView {

    public int drawableColor;
    public Drawable drawableId;

    public ImageViewCustom(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray t = context.getTheme().obtainStyledAttributes(attrs, AttrIds.ATTRS_THIRD, 0, 0);
        try {
            // The default -1 equals Color.WHITE, which refreshDrawable treats as no tint.
            this.setMDrawableColor(t.getColor(0, -1));
            this.setMDrawableId(t.getDrawable(1));
        } finally {
            t.recycle();
        }
        if (isInEditMode())
            this.refreshDrawable();
    }

    public final void refreshDrawable() {
        final Drawable d = this.getDrawableId();
        // newDrawable from the constant state gives a separate instance, so mutating and tinting
        // it leaves drawableId itself unchanged; requireNonNull throws if the drawable has no
        // constant state.
        final Drawable retval = (d == null) ? null : Objects.requireNonNull(d.getConstantState()).newDrawable();
        if (retval != null) {
            // White is skipped, so it cannot be used as a tint. SRC_IN keeps the drawable's alpha
            // shape and replaces its colors with the tint.
            if (this.getDrawableColor() != Color.WHITE)
                retval.mutate().setColorFilter(this.getDrawableColor(), PorterDuff.Mode.SRC_IN);
            this.setImageDrawable(retval);
        }
    }

    public int getDrawableColor() {
        return drawableColor;
    }

    public Drawable getDrawableId() {
        return drawableId;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        this.refreshDrawable();
    }

    /**
     * The new color takes effect on the next onDraw, when refreshDrawable builds a new tinted
     * copy.
     */
    public void setMDrawableColor(final int drawableColor) {
        this.drawableColor = drawableColor;
        this.invalidate();
        this.requestLayout();
    }

    public void setMDrawableId(final Drawable drawableId) {
        this.drawableId = drawableId;
        this.invalidate();
        this.requestLayout();
    }
}
