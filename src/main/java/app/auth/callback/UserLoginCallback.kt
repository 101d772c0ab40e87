/*
 * Serves as the success callback of both AuthManager requests. It parses the "Object" field into a
 * UserModel, hands it to saveUser and applyUserSession, and resumes the caller with
 * ApiResponse.Success of that user. A body without "Object", or one that cannot be read as a user,
 * resumes with ApiResponse.Error, using "status" or -1 as the code.
 */
package app.auth.callback

import android.content.Context
import br.talvoria.flamengo.MainActivity
import auth.AccountManager
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlin.coroutines.Continuation
import models.user.UserModel
import org.json.JSONException
import org.json.JSONObject
import logging.Logger2
import utils.async.AsyncCall.AsyncCallback
import utils.repository.model.ApiResponse
import results.ErrorResult

class UserLoginCallback(
    private val authManager: AuthManager,
    private val continuation: Continuation<Any?>,
    private val context: Context
) : AsyncCallback {

    override fun onResponse(json: JSONObject) {
        if (json.has("Object")) {
            try {
                val objectStr = json.getString("Object")
                // A JsonParseException or a null result from Gson becomes a JSONException, so both
                // reach the same catch and give the generic Portuguese error.
                val userModel = try {
                    Gson().fromJson(objectStr, UserModel::class.java)
                } catch (e: JsonParseException) {
                    null
                } ?: throw JSONException("Object is not a user")
                // Order matters here. saveUser reads the temporary-login flag, and both token keys
                // are passed to prefs.F. applyUserSession runs after that and uses the same token
                // key with prefs.A when the model's token is empty.
                AccountManager.setCurrentUser(null)

                AuthManager.saveUser(context, userModel)
                MainActivity.prefs.F("prts:token_sso:11FsERC$*sdaQ!2", userModel.getBearer())
                MainActivity.prefs.F("prts:token:11FsERC$*sdaQ!2", userModel.getToken())
                AuthManager.applyUserSession(authManager, context, userModel)
                continuation.resumeWith(Result.success(ApiResponse.Success(userModel)))
            } catch (e: JSONException) {
                Logger2.logError()
                val statusCode = if (json.has("status")) json.getInt("status") else -1
                continuation.resumeWith(
                    Result.success(
                        ApiResponse.Error(ErrorResult(statusCode, "Falha ao conectar com o Servidor"))
                    )
                )
            }
        } else {
            // Without "Object", the message is "msg" when readable, else the Portuguese default;
            // "message" is not checked here.
            val statusCode = if (json.has("status")) json.getInt("status") else -1
            var errorMessage = "Falha ao conectar com o Servidor"

            if (json.has("msg")) {
                try {
                    errorMessage = json.getString("msg")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            continuation.resumeWith(
                Result.success(
                    ApiResponse.Error(ErrorResult(statusCode, errorMessage))
                )
            )
        }
    }
}
