// Stands in for the request options class that glide generates into the app (GlideOptions), under the name the
// code gives it (imaging.ImageOptions): glide's real RequestOptions do the work; chained calls keep this type.
package imaging;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class ImageOptions extends RequestOptions {

    /** A fresh copy of these options to chain on. */
    public ImageOptions create() {
        return (ImageOptions) clone();
    }

    /** These options as they are: Glide's defaults until a call changes them. */
    public ImageOptions defaults() {
        return this;
    }

    @Override
    public ImageOptions placeholder(int resourceId) {
        return (ImageOptions) super.placeholder(resourceId);
    }

    @Override
    public ImageOptions error(int resourceId) {
        return (ImageOptions) super.error(resourceId);
    }

    @Override
    public ImageOptions circleCrop() {
        return (ImageOptions) super.circleCrop();
    }

    @Override
    public ImageOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageOptions) super.diskCacheStrategy(strategy);
    }

    /** A required transformation fails the load where it can't apply; an optional one is skipped. */
    public ImageOptions transform(Transformation<Bitmap> transformation, boolean isRequired) {
        return (ImageOptions) (isRequired ? super.transform(transformation) : super.optionalTransform(transformation));
    }

    @Override
    public ImageOptions clone() {
        return (ImageOptions) super.clone();
    }
}
