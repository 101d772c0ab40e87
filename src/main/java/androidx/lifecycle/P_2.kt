package androidx.lifecycle

import android.app.Activity
import android.content.Context
import android.net.Uri
import api.ApiResponse2
import api.UserRepository
import api.response.UserResponse

/**
 * The account screens' user repository: [UserRepository]'s saved-user, photo and session calls,
 * each answering with a [UserResponse]. kind is the shrinker's role number (29 here).
 */
class P_2(@JvmField val kind: Int) {

    companion object {
        /** The saved user (loadSavedUser). */
        @JvmStatic
        suspend fun p(context: Context): Any? {
            val saved = UserRepository().loadSavedUser(context) as ApiResponse2
            return UserResponse(saved.ok, saved.userModel, saved.userImage, saved.message)
        }

        /** Uploads the picked photo (uploadPhoto); the answer carries the new image. */
        @JvmStatic
        suspend fun s(context: Context, uri: Uri, mode: Int, isCamera: Boolean): Any? =
            UserRepository().uploadPhoto(context, uri, mode, isCamera)

        /** Ends the session on the server (endSession). */
        @JvmStatic
        suspend fun o(activity: Activity): Any? = UserRepository().endSession(activity)
    }
}
