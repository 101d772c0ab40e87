/*
 * Uploads a user photo. When both the upload and the reload of the saved user succeed, it sets the
 * returned image on the saved model and on AppHelper's user data, stores the model again as JSON,
 * and publishes it to userLiveData. If either step fails, or the saved model is null, it returns
 * without reporting an error or changing state.
 */
package app.account

import android.content.Context
import android.net.Uri
import api.ApiResponse2
import api.response.UserResponse
import app.util.AppHelper
import br.talvoria.flamengo.MainActivity
import com.google.gson.Gson

class UploadUserImageCoroutine(private val viewModel: UserViewModel, private val context: Context, private val imageUri: Uri, private val imageSize: Int, private val image: Boolean) {

    suspend fun run() {
        // Both casts throw ClassCastException if the repository returns some other type.
        val response = viewModel.repository.uploadPhoto(context, imageUri, imageSize, image) as UserResponse
        when {
            response.ok -> {
                val resp = viewModel.repository.loadSavedUser(context) as ApiResponse2
                if (resp.ok) {
                    resp.userModel?.let {
                        val userModel = resp.userModel!!
                        // The same image value goes to the reloaded model and to AppHelper's copy,
                        // so the two stay in step.
                        userModel.setImg(response.userImage)
                        AppHelper.getUserData().setImg(response.userImage)

                        val userLivedata = viewModel.userLiveData

                        val gson = Gson()
                        MainActivity.prefs.G("prts:user:11FsERsC\$*sdaQ!2")
                        MainActivity.prefs.G("prts:usertemporary:11FsERsC\$*sdaQ!2")

                        // The flag is read from the separate prts_temporary preferences file, and
                        // a missing flag counts as false.
                        val prefs = context.getSharedPreferences("prts_temporary", Context.MODE_PRIVATE)
                        // If the flag is true, the model is written under the user key. If it is
                        // false or missing, it is written under the temporary key.
                        if (prefs.getBoolean("prts_temporarylogin_data", false)) {
                            MainActivity.prefs.F("prts:user:11FsERsC\$*sdaQ!2", gson.toJson(userModel))
                        } else {
                            MainActivity.prefs.F("prts:usertemporary:11FsERsC\$*sdaQ!2", gson.toJson(userModel))
                        }
                        // The model is published only after it has been written to storage.
                        userLivedata.l(userModel)
                    }
                }
            }
        }
    }
}
