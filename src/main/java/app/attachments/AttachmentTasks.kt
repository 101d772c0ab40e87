package app.attachments

import android.content.Context
import android.net.Uri
import app.account2.AccountViewModel
import app.account2.SaveUserPhotoJob
import app.account2.UserImageUpdater
import app.account2.UserViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies that send a picked image: AttachmentTask through AccountViewModel's photo job,
 * AttachmentListTask through UserViewModel's image updater. index is the image source and flag the
 * crop mode.
 */
class AttachmentTask(
    private val viewModel: AccountViewModel,
    private val context: Context,
    private val uri: Uri,
    private val index: Int,
    private val flag: Boolean,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SaveUserPhotoJob(viewModel, context, uri, index, flag).run()
    }
}

class AttachmentListTask(
    private val viewModel: UserViewModel,
    private val context: Context,
    private val uri: Uri,
    private val index: Int,
    private val flag: Boolean,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UserImageUpdater(viewModel, context, uri, index, flag).update()
    }
}
