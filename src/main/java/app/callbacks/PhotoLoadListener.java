/*
 * Listens to Glide image loads for the media viewer. A failed load returns false, which leaves
 * Glide's normal failure handling in place. A ready image adjusts the activity's zoom controller,
 * or creates one over the activity's image view if none exists yet. Returning false from
 * onResourceReady lets Glide still set the drawable on its target.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import br.talvoria.flamengo.MediaPlayActivity;

import com.bumptech.glide.request.RequestListener;

import uk.co.senab.photoview.IPhotoView;

import zoom.ZoomController;

public final class PhotoLoadListener implements RequestListener {

    public final MediaPlayActivity activity;

    public PhotoLoadListener(MediaPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException wrapper, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) { return false; }

    @Override
    public boolean onResourceReady(Object wrapper, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {

        Drawable drawable = (Drawable) wrapper;

        if (activity.contentLoader != null) {
            ZoomController photoView = activity.contentLoader;
            ImageView imageView = photoView.getImageView();
            if (imageView != null) {

                if (photoView.zoomEnabled) {
                    // Views that implement IPhotoView or already use MATRIX are left as they are;
                    // others are switched to MATRIX before the drawable is fitted.
                    if (!(imageView instanceof IPhotoView) && !ImageView.ScaleType.MATRIX.equals(imageView.getScaleType())) {
                        imageView.setScaleType(ImageView.ScaleType.MATRIX);
                    }

                    photoView.fitDrawable(drawable);
                } else {
                    // With zoom off, the extra matrix is reset and the display matrix is applied
                    // again, which drops any earlier zoom or pan.
                    photoView.extraMatrix.reset();
                    photoView.applyMatrix(photoView.getDisplayMatrix());
                    photoView.validateMatrix();
                }
            }
        } else {
            // The first ready image only creates the controller; no fitting is done on this call.
            activity.contentLoader = new ZoomController(activity.imageView);
        }
        return false;
    }
}
