package androidx.lifecycle

import android.app.Activity
import android.content.Context
import android.net.Uri
import api.ApiResponse2
import api.UserRepository
import api.response.UserResponse

/**
 * The account screens' user repository: [UserRepository]'s saved-user, photo and session calls,
 * each answering with a [UserResponse]. kind is the shrinker's role number (29 here). The
 * companion's calls do the same through a fresh instance.
 */
class AccountUserRepository(@JvmField val kind: Int) {

    /** The saved user (loadSavedUser). */
    suspend fun p(context: Context): UserResponse {
        val saved = UserRepository().loadSavedUser(context) as ApiResponse2
        return UserResponse(saved.ok, saved.userModel, saved.userImage, saved.message)
    }

    /** Uploads the picked photo (uploadPhoto); the answer carries the new image. A null uri throws. */
    suspend fun s(context: Context, uri: Uri?, mode: Int, isCamera: Boolean): UserResponse =
        UserRepository().uploadPhoto(context, requireNotNull(uri), mode, isCamera) as UserResponse

    /** Ends the session on the server (endSession). */
    suspend fun o(activity: Activity): Any? = UserRepository().endSession(activity)

    companion object {
        suspend fun p(context: Context): Any? = AccountUserRepository(29).p(context)

        suspend fun s(context: Context, uri: Uri?, mode: Int, isCamera: Boolean): Any? =
            AccountUserRepository(29).s(context, uri, mode, isCamera)

        suspend fun o(activity: Activity): Any? = AccountUserRepository(29).o(activity)
    }
}
