package timeline

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.twitter.ResponseHandler
import results.ErrorResult

/**
 * The timeline screen's state: the posts loaded through [repository] (null when a load failed)
 * and the error results to show.
 */
class TimelineViewModel : ViewModel() {
    var repository: ResponseHandler? = null
    var postsData: MutableLiveData<ArrayList<*>?>? = null
    val resultData = MutableLiveData<ErrorResult>()
}
