// Stands in for coil's request results (coil.request.ImageResult / ErrorResult), which coil seals, so the bundled
// copy of coil's result classes (DrawableResult) gets its own base here; requests are coil's real ImageRequest.
package app.imagerequest

import android.graphics.drawable.Drawable
import coil.request.ImageRequest

/** What a request produced: a drawable (when there is one) and the request that asked for it. */
abstract class ImageResult {
    abstract val drawable: Drawable?
    abstract val request: ImageRequest
}

/** A request that failed: the error drawable, if the request set one, and the cause. */
class ErrorResult(
    override val drawable: Drawable?,
    override val request: ImageRequest,
    val throwable: Throwable,
) : ImageResult()
