/*
 * Loads a saved user from MainActivity.prefs and publishes either the decoded UserModel or a
 * failure message through the view model. A boolean flag in the prts_temporary preferences picks
 * which of two keys is read. SaveUserFunction uses the same flag to pick the key it writes, so the
 * two must stay in agreement.
 */
package usersession

import android.content.Context
import android.content.SharedPreferences
import br.talvoria.flamengo.MainActivity
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import models.user.UserModel
import userdata.UserResult

class LoadSavedUserFunction(private val viewModel: NotificationViewModel, private val context: Context) {
    suspend fun loadSavedUser() {
        // Fails with UninitializedPropertyAccessException while the repository is not set.
        viewModel.repository

        // The block resumes before it returns, so nothing actually suspends; this only hands the
        // UserResult back.
        val result = suspendCoroutine<UserResult> { continuation ->
            if (MainActivity.prefs.contains("prts:user:11FsERsC\$*sdaQ!2") && MainActivity.prefs.getString("prts:user:11FsERsC\$*sdaQ!2", "") != "" || (MainActivity.prefs.contains("prts:usertemporary:11FsERsC\$*sdaQ!2") && MainActivity.prefs.getString("prts:usertemporary:11FsERsC\$*sdaQ!2", "") != "")) {
                // This branch runs if either key holds a non-empty string, but the flag alone
                // picks the key, so the chosen value may be empty.
                val sharedPreferences: SharedPreferences = this.context.getSharedPreferences("prts_temporary", Context.MODE_PRIVATE)

                var loadedSavedUser =
                    if (sharedPreferences.getBoolean("prts_temporarylogin_data", false)) {
                        MainActivity.prefs.getString("prts:user:11FsERsC\$*sdaQ!2", "")
                    } else {
                        MainActivity.prefs.getString("prts:usertemporary:11FsERsC\$*sdaQ!2", "")
                    }

                val gson = Gson()

                continuation.resume(
                    UserResult(
                        success = true,
                        user = gson.fromJson(loadedSavedUser, UserModel::class.java)
                    )
                )
            } else {
                continuation.resume(UserResult(success = false, message = "Sem Usuario Salvo"))
            }
        }

        if (result.success) {
            // If the chosen key was empty, Gson returns null for the user, so neither a user nor a
            // message is published.
            result.user?.let { viewModel.userData.l(it) }
        } else {
            result.message?.let { viewModel.message.l(it) }
        }
    }

}
