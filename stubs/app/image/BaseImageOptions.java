// Stands in for glide's BaseRequestOptions under the name the code gives it (app.image.BaseImageOptions): glide's
// real options, plus the two-argument transform the code calls (required: applied for every resource; otherwise only
// where it fits, as glide's optionalTransform).
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;

public abstract class BaseImageOptions<T extends BaseImageOptions<T>> extends BaseRequestOptions<T> {
    public T transform(Transformation<Bitmap> transformation, boolean required) {
        return required ? transform(transformation) : optionalTransform(transformation);
    }
}
