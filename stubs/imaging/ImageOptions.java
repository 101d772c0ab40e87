// Stands in for the request options class that glide generates into the app (GlideOptions), under the name the
// code gives it (imaging.ImageOptions): the same options as app.image.ImageOptions, whose base
// (app.image.BaseImageOptions) holds them; chained calls keep this type.
package imaging;

import app.image.BaseImageOptions;

public final class ImageOptions extends BaseImageOptions<ImageOptions> {
}
