/*
 * Tracks the current request for a view and, on window attach or detach, re-enqueues or cancels it
 * through the stored observer.
 */
package app.imagerequest

import kotlinx.coroutines.Job as Job2
import kotlinx.coroutines.Job as RequestContext
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleObserver

class ViewTargetRequestManager : View.OnAttachStateChangeListener {

    var requestInfo: RequestInfo? = null
    var job: Job2? = null
    var observer: TargetLifecycleObserver? = null

    /**
     * Set when the view re-attaches, so the next startRequest on the main thread reuses the
     * existing RequestInfo instead of creating one.
     */
    var isRestart = false

    @Synchronized
    fun startRequest(requestContext: RequestContext): RequestInfo {
        val requestInfo = requestInfo

        // Reuse happens once per re-attach because the flag is cleared here; off the main thread,
        // or with no RequestInfo yet, a new one is made.
        if (requestInfo != null && Looper.myLooper() == Looper.getMainLooper() && isRestart) {
            isRestart = false
            requestInfo.requestContext = requestContext
            return requestInfo
        }

        job?.cancel(null)
        job = null

        val newRequestInfo = RequestInfo()
        newRequestInfo.requestContext = requestContext
        this.requestInfo = newRequestInfo
        return newRequestInfo
    }

    override fun onViewAttachedToWindow(view: View) {
        val observer = observer
        if (observer != null) {
            isRestart = true
            observer.imageLoader.enqueue(observer.request)
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        val observer = observer
        if (observer != null) {
            observer.job.cancel(null)
            val target = observer.target
            val lifecycle = observer.lifecycle
            // The target is removed on its own only when it is itself a LifecycleObserver.
            if (target is LifecycleObserver) lifecycle.removeObserver(target as LifecycleObserver)
            lifecycle.removeObserver(observer)
        }
    }
}
