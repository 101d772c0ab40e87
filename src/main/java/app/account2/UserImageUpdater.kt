/*
 * Runs a two-step image update through the repository from viewModel.ensureSession(): first the s
 * call with the URI, size and preview flag, then the p call only if that result is ok. When p is
 * ok with a non-null user, the uploaded image goes onto that user and AppHelper's user data, the
 * user is saved as Gson JSON in MainActivity.prefs, and userState is set to it.
 */
package app.account2

import android.content.Context
import android.net.Uri
import app.util.AppHelper
import br.talvoria.flamengo.MainActivity
import com.google.gson.Gson

class UserImageUpdater(
    private val viewModel: UserViewModel,
    private val context: Context,
    private val imageUri: Uri?,
    private val size: Int,
    private val preview: Boolean
) {

    suspend fun update() {

        val uploadRes = viewModel.ensureSession().s(
            context,
            imageUri,
            size,
            preview
        )

        // A failed first call ends update with no further calls and no state change.
        if (!uploadRes.ok)
            return

        val userRes = viewModel.ensureSession().p(context)

        if (userRes.ok) {
            userRes.user?.apply {
                img = uploadRes.userImage
                AppHelper.getUserData().img = uploadRes.userImage
            }?.let { mUserUpdated ->
                val gson = Gson()
                val prefs = MainActivity.prefs

                prefs.G("prts:user:11FsERsC\$*sdaQ!2")
                prefs.G("prts:usertemporary:11FsERsC\$*sdaQ!2")

                // A missing flag reads as false, so the JSON then goes under the second key; both
                // keys are passed to G before either write.
                if(this.context.getSharedPreferences("prts_temporary", Context.MODE_PRIVATE)
                    .getBoolean("prts_temporarylogin_data", false)){
                    prefs.F("prts:user:11FsERsC\$*sdaQ!2", gson.toJson(mUserUpdated))
                }else{
                    prefs.F("prts:usertemporary:11FsERsC\$*sdaQ!2", gson.toJson(mUserUpdated))
                }
                mUserUpdated
            }?.let { u ->
                viewModel.userState.value = u
            }
        }
    }
}
