package image

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The profile picture's state, shared by the screens of one activity: the handler that sends the
 * picture (source), and the latest result to show.
 */
class ImageViewModel : ViewModel() {
    var source: Any? = null

    private val result = MutableLiveData<ImageState>()

    fun imageResult(): LiveData<ImageState> = result
}

/** Either the picture (success, whose bitmap may be missing) or the message of what went wrong. */
class ImageState(val success: ImageSuccess?, val error: String?)

class ImageSuccess(val bitmap: Bitmap?)
