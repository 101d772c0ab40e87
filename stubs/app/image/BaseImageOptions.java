// Stands in for glide's BaseRequestOptions under the name the code gives it (app.image.BaseImageOptions), the base
// of the options under each name the code gives them (app.image.ImageOptions, imaging.ImageOptions,
// image.ImageRequestOptions): glide's real options, plus the members the code calls by other names: the two-argument
// transform (required: applied for every resource; otherwise only where it fits, as glide's optionalTransform), and
// create and defaults, glide's circle crop, which the code asks for on its avatars and crests.
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;

public abstract class BaseImageOptions<T extends BaseImageOptions<T>> extends BaseRequestOptions<T> {
    public T transform(Transformation<Bitmap> transformation, boolean required) {
        return required ? transform(transformation) : optionalTransform(transformation);
    }

    public T create() {
        return circleCrop();
    }

    public T defaults() {
        return circleCrop();
    }
}
