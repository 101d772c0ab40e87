/*
 * Keeps the signed-in user, an error message and a loading flag in y_2 holders, plus a repository
 * and an auth client that are created on first use. fetchUser turns the account's claims into JSON
 * and sends them through AuthManager inside a coroutine. On a success with a usable user id, it
 * saves the user type, stores the user and calls the caller's callback. On an API error, it stores
 * the error message instead. handleImagePickResult works out a photo URI from a picker result and
 * hands it, with a camera flag, to a ComposableLambdaBlock. The job classes call getHelper before
 * they use AccountUserRepository's static calls.
 */
package app.account2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.J_2
import androidx.lifecycle.O_2
import androidx.lifecycle.AccountUserRepository
import androidx.lifecycle.y_2
import app.auth.callback.AuthManager
import app.photo.ImageLoader2
import app.ui.ComposableLambdaBlock
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R
import com.microsoft.identity.client.IAccount
import core.SharedState
import kotlinx.coroutines.launch
import models.user.UserModel
import org.json.JSONObject
import utils.repository.model.ApiResponse

class AccountViewModel : O_2() {

    // --- State ---
    val userState = y_2<UserModel?>(null)
    val errorState = y_2<String?>(null)
    val loadingState = y_2(false)
    /**
     * These names point to the same holder objects as the fields above, so a write through either
     * name is seen through both.
     */
    val user = userState
    val error = errorState
    val loading = loadingState

    /**
     * Null until getHelper first runs. After that, the same instance, built with 29, is returned
     * on every call.
     */
    private var helper: AccountUserRepository? = null
    /**
     * Public and created lazily in fetchUser, so one set from outside is used as given.
     */
    var apiClient: AuthManager? = null

    fun getHelper(): AccountUserRepository {
        if (helper == null) {
            helper = AccountUserRepository(29)
        }
        return helper!!
    }

    /**
     * Sends the account's claims to the auth API and publishes the returned user.
     */
    fun fetchUser(context: Context, account: IAccount, function: (UserModel) -> Unit) {
        val scope = J_2.k(this)
        scope.launch {
            // If the claims are null, the let block is skipped and the result is null. If the
            // claims are malformed JSON, the failure is logged and the result is null. In both
            // cases the coroutine stops at the next check, with no API call, no callback and no
            // change to errorState.
            val jsonObj: JSONObject? = try {
                account.claims?.let { JSONObject(it) }
            } catch (e: Exception) {
                SharedState.logger.logFailure()
                null
            }
            if (jsonObj == null) return@launch

            if (apiClient == null) {
                apiClient = AuthManager()
            }
            val response = apiClient!!.sendData(
                context, jsonObj, false, false
            )

            when (response) {
                is ApiResponse.Success<*> -> {
                    // The cast requires the success payload to be a UserModel.
                    val user = response.data as UserModel
                    // Only a user with a non-empty id is accepted
                    if (user.id != null) {
                        // A user whose id is null or "" falls through silently: no state change,
                        // no stored type, no callback, and no error message.
                        if (user.id!!.isNotEmpty()) {
                            ImageLoader2.loaded = true
                            MainActivity.prefs.F("prts:type:11FsERC\$*sdaQ!2", user.type)
                            userState.k(user)
                            function(user)
                        }
                    }
                }
                is ApiResponse.Error -> {
                    // Only this branch sets errorState, so a rejected user leaves both state
                    // holders unchanged.
                    errorState.k(response.errorModel.message)
                }
            }
        }
    }

    /**
     * Handle image pick result from gallery/camera.
     */
    fun handleImagePickResult(
        context: Context,
        function: Int,
        intent: Intent?
    ) {
        val job = ComposableLambdaBlock(7, this, context)

        // A null intent ends the method with no toast and no call to the block.
        if (intent == null) return

        val cropMode = intent.getIntExtra("requestCode", -1)
        // The result code must equal RESULT_OK. With any other code, URI resolution is skipped and
        // so is the call to the block.
        val hasImage = function == Activity.RESULT_OK
        var photoUri: Uri? = null
        var isFromStorage = false

        if (hasImage) {
            // Request code 101 passes the returned URI through unchanged
            if (cropMode == 101) {
                // For request code 101, the URI is used as returned, and the photo is flagged as
                // coming from storage. Every other code, including the default -1, goes through
                // path resolution.
                photoUri = intent.data
                isFromStorage = true
            } else {
                val selectedImageUri = intent.data
                if (selectedImageUri != null) {
                    try {
                        // resolveDocumentPath is tried only if resolveImagePath throws. If both
                        // throw, the user sees a toast and photoUri stays null.
                        val strPath = ImageLoader2.resolveImagePath(context, selectedImageUri)
                        photoUri = Uri.parse(strPath)
                    } catch (e: Exception) {
                        try {
                            photoUri = Uri.parse(ImageLoader2.resolveDocumentPath(context, selectedImageUri))
                        } catch (e2: Exception) {
                            SharedState.logger.logMessage("${e2.message}")
                            Toast.makeText(
                                context,
                                context.getString(R.string.nao_foi_possivel_selecionar_a_imagem_tente_novamente),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }

        // Missing extras, a missing "cam" key, or an exception while reading it all give 0.
        val cam = intent.extras?.let { extras ->
            try {
                extras.getInt("cam", 0)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        } ?: 0

        if (hasImage) {
            try {
                // This runs for every RESULT_OK result, even when resolution failed and photoUri
                // is null. Exceptions are printed and not rethrown.
                job.invoke(photoUri, cam, isFromStorage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
