package repository

import android.app.Activity
import android.content.Context
import com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore
import com.google.gson.Gson
import models.user.UserModel
import userdata.UserResult
import userdata.UserResultCallback

/**
 * The signed-in user as the app keeps it on the device. [activity] is the screen that asks and
 * [storage] the app's store (a PreferencesStore); the user is saved under the main key after a full sign-in
 * and under the temporary key otherwise.
 */
class UserRepository(@JvmField var activity: Any?, @JvmField var storage: Any?) {
    @JvmField
    var callback: UserResultCallback? = null

    /** The user already read; it is kept and not read again. */
    @JvmField
    var user: UserModel? = null

    fun buildResult(user: UserModel?, success: Boolean): UserResult = UserResult(success = success, user = user)

    /**
     * Hands the saved user to [callback]. Either key being present counts as signed in; the
     * prts_temporarylogin_data flag picks which key is read. With no saved user, [fromSplash]
     * gives null (the splash then opens sign-in); otherwise a failed result says so.
     */
    fun loadSavedUser(fromSplash: Boolean) {
        val preferences = storage as PreferencesStore
        if (preferences.z(USER_KEY) || preferences.z(TEMPORARY_USER_KEY)) {
            if (user == null) {
                val flags = (activity as Activity).getSharedPreferences("prts_temporary", Context.MODE_PRIVATE)
                user = Gson().fromJson(
                    if (flags.getBoolean("prts_temporarylogin_data", false)) preferences.A(USER_KEY, "")
                    else preferences.A(TEMPORARY_USER_KEY, ""),
                    UserModel::class.java
                )
            }
            callback!!.onResult(buildResult(user, true))
        } else if (fromSplash) {
            callback!!.onResult(null)
        } else {
            callback!!.onResult(UserResult(success = false, message = "Sem Usuario Salvo"))
        }
    }

    companion object {
        const val USER_KEY = "prts:user:11FsERsC\$*sdaQ!2"
        const val TEMPORARY_USER_KEY = "prts:usertemporary:11FsERsC\$*sdaQ!2"
    }
}
