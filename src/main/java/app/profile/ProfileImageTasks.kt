package app.profile

import android.content.Context
import android.net.Uri
import app.account.UploadUserImageCoroutine
import app.account.UserViewModel
import app.account.UserViewModel2
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies that save a picked profile image: the media task runs the upload of
 * UserViewModel, the section task the one of UserViewModel2. index and flag are the image's
 * reduction size and whether it came from the camera.
 */
class ProfileMediaTask(
    private val viewModel: UserViewModel,
    private val context: Context,
    private val uri: Uri,
    private val index: Int,
    private val flag: Boolean,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UploadUserImageCoroutine(viewModel, context, uri, index, flag).run()
    }
}

class ProfileSectionTask(
    private val viewModel: UserViewModel2,
    private val context: Context,
    private val uri: Uri,
    private val index: Int,
    private val flag: Boolean,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveUserImage(context, uri, index, flag)
    }
}
