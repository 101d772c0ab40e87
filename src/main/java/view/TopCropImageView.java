/*
 * Image view that scales its drawable uniformly until it covers the padded area, with no
 * translation. Because the drawable keeps its top-left corner fixed, any overflow is cut off at
 * the bottom or right. The matrix is recomputed whenever the frame is set and after every layout.
 */
package view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class TopCropImageView extends ImageView {

    public TopCropImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is required for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
    }

    // Scales the drawable to cover the view; without translation it stays anchored at the top.
    public final void updateImageMatrix() {
        final Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        final Matrix matrix = getImageMatrix();
        final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        final int drawableWidth = d.getIntrinsicWidth();
        final int drawableHeight = d.getIntrinsicHeight();
        float scaleFactor;
        // Compares aspect ratios by cross-multiplying. For a 200×100 drawable in a 100×100 view,
        // 20000 > 10000, so it scales by height (1.0) and the right half is cut; a 100×200
        // drawable scales by width, and the bottom is cut.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            scaleFactor = (float) viewHeight / drawableHeight;
        } else {
            scaleFactor = (float) viewWidth / drawableWidth;
        }
        // setScale replaces the whole matrix, dropping any earlier translation.
        matrix.setScale(scaleFactor, scaleFactor);
        setImageMatrix(matrix);
    }

    @Override
    public final void onLayout(final boolean changed, final int left, final int top,
                            final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed after layout so the scale matches the final size.
        updateImageMatrix();
    }

    @Override
    public final boolean setFrame(final int l, final int t, final int r, final int b) {
        updateImageMatrix();
        return super.setFrame(l, t, r, b);
    }
}
