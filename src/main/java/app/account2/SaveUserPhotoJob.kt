/*
 * Uploads the picked image through AccountUserRepository.s. When the upload reports success, the
 * user is fetched again and the returned image is placed on that user and on AppHelper's user
 * data. The user is then written to one of two prefs keys as JSON and stored in userState.
 */
package app.account2

import android.content.Context
import android.net.Uri
import androidx.lifecycle.AccountUserRepository
import api.response.UserResponse
import app.util.AppHelper
import br.talvoria.flamengo.MainActivity
import com.google.gson.Gson

/**
 * Sends the picked image through the helper and, on success, stores the new image on the cached user.
 */
class SaveUserPhotoJob(
    private val viewModel: AccountViewModel,
    private val context: Context,
    private val imageUri: Uri,
    private val source: Int,
    private val cropMode: Boolean
) {
    suspend fun run() {
        viewModel.getHelper()
        val response = AccountUserRepository.s(
            context, imageUri, source, cropMode
        ) as UserResponse
        // A failed upload ends the job before the user is fetched again.
        if (!response.ok) return

        viewModel.getHelper()
        // If this fetch fails or returns no user, the uploaded image is not recorded anywhere.
        val userResponse = AccountUserRepository.p(context) as UserResponse
        if (userResponse.ok && userResponse.user != null) {
            userResponse.user.img = response.userImage
            AppHelper.getUserData().img = response.userImage

            val state = viewModel.userState
            val gson = Gson()
            // Both keys go through G before F writes the JSON to just one of them.
            MainActivity.prefs.G("prts:user:11FsERsC\$*sdaQ!2")
            MainActivity.prefs.G("prts:usertemporary:11FsERsC\$*sdaQ!2")
            val tempPrefs = context.getSharedPreferences("prts_temporary", Context.MODE_PRIVATE)
            // When the temporary-login flag is true, the JSON goes to the "user" key. When it is
            // false or missing, the JSON goes to the "usertemporary" key.
            if (tempPrefs.getBoolean("prts_temporarylogin_data", false)) {
                MainActivity.prefs.F("prts:user:11FsERsC\$*sdaQ!2", gson.toJson(userResponse.user))
            } else {
                MainActivity.prefs.F("prts:usertemporary:11FsERsC\$*sdaQ!2", gson.toJson(userResponse.user))
            }
            state.l(userResponse.user)
        }
    }
}
