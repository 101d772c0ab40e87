// Stand-in for ucrop's GestureCropImageView (ucrop is not served here): an image view whose image
// is placed by a matrix (k) and turned about a centre (r0, s0), the middle of the crop frame.
// Only the state the app's gesture code reads and writes.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GestureCropImageView extends ImageView {
    /** The matrix that places the image. */
    public final Matrix k = new Matrix();
    /** Scratch space for the matrix's nine values. */
    public final float[] f = new float[9];
    /** Told when the image turns. */
    public TransformImageView$TransformImageListener q;
    /** The centre that turns go round: the middle of the crop frame. */
    public float r0;
    public float s0;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** Takes the crop frame; turns then go round its middle. */
    public void setCropRect(RectF rect) {
        r0 = rect.centerX();
        s0 = rect.centerY();
    }
}
