// Stands in for glide's RequestOptions under another name the code gives it (image.ImageRequestOptions), with the
// shrunk transform call it makes (applyTransform: glide's circle crop); glide's real options do the work.
package image;

import app.image.BaseImageOptions;

public class ImageRequestOptions extends BaseImageOptions<ImageRequestOptions> {
    public ImageRequestOptions applyTransform() {
        return circleCrop();
    }
}
