// Stands in for glide's RequestOptions under the name the code gives it (app.image.ImageOptions); glide's real
// request options do the work.
package app.image;

public class ImageOptions extends BaseImageOptions<ImageOptions> {
}
