package state

import android.app.Activity
import app.photo.ImageLoader2
import app.video.VideoCategoryViewModel
import repository.videos.`VideosRepository$AsyncResponse`

/**
 * Takes the videos tab's list reply: the videos go to the view model's live data; a failure's
 * message is shown on [activity]. An empty list is not posted, since the tab reads its categories
 * from the first video.
 */
class ModuleState(private val viewModel: VideoCategoryViewModel, private val activity: Activity) :
    `VideosRepository$AsyncResponse` {

    override fun onVideosLoaded(videos: java.util.ArrayList<*>?) {
        if (videos != null && videos.isNotEmpty()) {
            viewModel.liveData.l(videos)
        }
    }

    override fun onFailure(message: String?) {
        ImageLoader2.showMessage(activity, message)
    }
}
