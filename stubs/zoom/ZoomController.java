// Stand-in for PhotoView's attacher (uk.co.senab.photoview, not served), under the name the app gives
// it: keeps an ImageView's picture fitted to the view through an image matrix (a base matrix that fits
// the drawable, times an extra matrix for zoom and pan).
package zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class ZoomController {
    private final WeakReference<ImageView> imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /** Zoom and pan on top of the fitted picture. */
    public final Matrix extraMatrix = new Matrix();
    public boolean zoomEnabled = true;

    public ZoomController(ImageView view) {
        this.imageView = new WeakReference<>(view);
        if (view != null) {
            if (!ImageView.ScaleType.MATRIX.equals(view.getScaleType())) {
                view.setScaleType(ImageView.ScaleType.MATRIX);
            }
            fitDrawable(view.getDrawable());
        }
    }

    public ImageView getImageView() {
        return imageView.get();
    }

    /** Fits the drawable inside the view, centred, and drops any zoom. */
    public void fitDrawable(Drawable drawable) {
        ImageView view = getImageView();
        if (view == null || drawable == null) {
            return;
        }
        float viewWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        float viewHeight = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        baseMatrix.reset();
        if (viewWidth > 0 && viewHeight > 0 && drawableWidth > 0 && drawableHeight > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawableWidth, drawableHeight),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        extraMatrix.reset();
        applyMatrix(getDisplayMatrix());
        validateMatrix();
    }

    public Matrix getDisplayMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(extraMatrix);
        return drawMatrix;
    }

    public void applyMatrix(Matrix matrix) {
        ImageView view = getImageView();
        if (view != null) {
            view.setImageMatrix(matrix);
        }
    }

    /** Pulls the picture back so it never leaves an empty band where it could fill the view. */
    public boolean validateMatrix() {
        ImageView view = getImageView();
        if (view == null || view.getDrawable() == null) {
            return false;
        }
        Drawable drawable = view.getDrawable();
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getDisplayMatrix().mapRect(rect);
        float viewWidth = view.getWidth(), viewHeight = view.getHeight();
        float dx = rect.width() <= viewWidth ? (viewWidth - rect.width()) / 2 - rect.left
                : rect.left > 0 ? -rect.left : rect.right < viewWidth ? viewWidth - rect.right : 0;
        float dy = rect.height() <= viewHeight ? (viewHeight - rect.height()) / 2 - rect.top
                : rect.top > 0 ? -rect.top : rect.bottom < viewHeight ? viewHeight - rect.bottom : 0;
        extraMatrix.postTranslate(dx, dy);
        applyMatrix(getDisplayMatrix());
        return true;
    }
}
