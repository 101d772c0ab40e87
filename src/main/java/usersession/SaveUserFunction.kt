/*
 * Converts the given UserModel to JSON with Gson and passes it to MainActivity.prefs.F under one
 * of two keys. The key is chosen by the flag in the prts_temporary preferences, the same flag
 * LoadSavedUserFunction reads.
 */
package usersession

import android.content.Context
import android.content.SharedPreferences
import br.talvoria.flamengo.MainActivity
import com.google.gson.Gson
import models.user.UserModel

class SaveUserFunction(private val viewModel: NotificationViewModel, private val context: Context, private val user: UserModel) {

    fun saveUser() {
        // Fails with UninitializedPropertyAccessException while the repository is not set.
        viewModel.repository

        // conversor Json
        val gson = Gson()

        // limpando os dados do usuario salvo
        MainActivity.prefs.G("prts:user:11FsERsC\$*sdaQ!2")
        MainActivity.prefs.G("prts:usertemporary:11FsERsC\$*sdaQ!2")

        val sharedPreferences: SharedPreferences = this.context.getSharedPreferences("prts_temporary", Context.MODE_PRIVATE)

        // A missing flag defaults to false and selects the second key; the loader applies the same
        // default.
        if (sharedPreferences.getBoolean("prts_temporarylogin_data", false)) {
            MainActivity.prefs.F("prts:user:11FsERsC\$*sdaQ!2", gson.toJson(user))
        } else {
            MainActivity.prefs.F("prts:usertemporary:11FsERsC\$*sdaQ!2", gson.toJson(user))
        }

    }
}
