// Stands in for coil's per-view request bookkeeping (its view-target disposable and request delegate), under the
// names the bundled ViewTargetRequestManager uses: the running request's job, and the delegate that restarts the
// request when the view is attached again and lets go of the lifecycle when it is detached.
package app.imagerequest

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import coil.ImageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.Job

/** The current request of a view: the job that runs it (replaced on a restart). */
class RequestInfo {
    var requestContext: Job? = null
}

/** Ties a request to its target's lifecycle; observes that lifecycle while the request runs. */
class TargetLifecycleObserver(
    val imageLoader: ImageLoader,
    val request: ImageRequest,
    val target: Any?,
    val lifecycle: Lifecycle,
    val job: Job,
) : LifecycleObserver
