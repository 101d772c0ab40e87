/*
 * Sends login-related POST requests and hands the returned user to shared app state. Each suspend
 * method first sets the temporary-login flag in the "prts_temporary" preferences. It then builds
 * an ApiRequest with a JSON body and suspends until one of its two callbacks resumes the
 * coroutine. On success, UserLoginCallback calls back into the companion's saveUser and
 * applyUserSession; on failure, the failure callback resumes with an ApiResponse.Error. The flag
 * must be set before the request, because saveUser reads it to choose which key the user JSON goes
 * under.
 */
package app.auth.callback

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import br.talvoria.flamengo.MainActivity
import com.google.gson.Gson
import app.photo.ImageLoader2
import kotlin.coroutines.suspendCoroutine
import models.user.UserModel
import org.json.JSONException
import org.json.JSONObject
import logging.Logger2
import gb.ApiRequest
import app.util.AppHelper

class AuthManager {

    /**
     * The result is whatever value the chosen callback resumes with. When inclParams is true, obj
     * is changed in place with device, OS and app-version fields.
     */
    suspend fun sendData(context: Context, obj: JSONObject, inclParams: Boolean, newSignature: Boolean): Any? = suspendCoroutine { cont ->
        markTemporaryLogin(context)

        if (inclParams) {
            // Throws NullPointerException if MainActivity.startMenu has not been set, before any
            // request is sent; the version falls back to an empty string when versionName is null.
            val ctx = MainActivity.startMenu!!
            val pInfo = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
            val version = pInfo.versionName ?: ""
            obj.put("dev", ImageLoader2.deviceName())
            obj.put("os", 2)
            obj.put("osv", Build.VERSION.SDK_INT)
            obj.put("v", version)
        }

        var headers = ApiRequest(context)
        if (newSignature) {
            headers.headers["X-SMApiKey"] = ""
        }
        val jsonData = obj.toString()
        headers.jsonBody = jsonData
        // Both callbacks get the same continuation, so only one of them may resume it, since a
        // second resume throws IllegalStateException.
        headers.successCallback = UserLoginCallback(this, cont, context)
        headers.failureCallback = SwitchAccountErrorCallback(cont, context)
        headers.sendPostRequest("fla_id/setData")
    }

    /**
     * A JSONException from putting the token is only logged, and the request is still sent with
     * whatever params then holds.
     */
    suspend fun skipRegistration(context: Context, gRecaptchaToken: String?): Any? = suspendCoroutine { cont ->
        markTemporaryLogin(context)
        val params = JSONObject()
        try {
            params.put("g_recaptcha_token_android", gRecaptchaToken)
        } catch (e: JSONException) {
            Logger2.logError()
        }

        val headers = ApiRequest(context)
        val jsonData = params.toString()
        headers.jsonBody = jsonData
        headers.successCallback = UserLoginCallback(this, cont, context)
        headers.failureCallback = SkipRegistrationCallback(cont)
        headers.sendPostRequest("autenticacao/pularCadastro")
    }

    companion object {
        /**
         * Uses apply, so the flag is visible in memory at once and written to disk in the
         * background; saveUser later reads it back with getBoolean.
         */
        fun markTemporaryLogin(context: Context) {
            val editor = context.getSharedPreferences("prts_temporary", Context.MODE_PRIVATE).edit()
            editor.putBoolean("prts_temporarylogin_data", true)
            editor.apply()
        }

        /**
         * Calls prefs.G with both user keys, then passes the user's Gson JSON to prefs.F under one
         * of those keys, picked by the temporary-login flag, and finally merges the user into
         * AppHelper's user data.
         */
        fun saveUser(context: Context, user: UserModel) {
            val gson = Gson()
            MainActivity.prefs.G("prts:user:11FsERsC$*sdaQ!2")
            MainActivity.prefs.G("prts:usertemporary:11FsERsC$*sdaQ!2")

            val sp: SharedPreferences = context.getSharedPreferences("prts_temporary", Context.MODE_PRIVATE)
            // Defaults to false when the flag was never set, for example when saveUser runs
            // without a prior sendData or skipRegistration call.
            var isTemporary = sp.getBoolean("prts_temporarylogin_data", false)

            if (isTemporary) {
                MainActivity.prefs.F("prts:user:11FsERsC$*sdaQ!2", gson.toJson(user))
            } else {
                MainActivity.prefs.F("prts:usertemporary:11FsERsC$*sdaQ!2", gson.toJson(user))
            }

            var userData = AppHelper.getUserData()
            userData.updateUser(user)
            AppHelper.userData = userData
        }

        /**
         * Copies the user id and session id into AppHelper before saving. When the model's token
         * is empty, it is replaced by the prefs.A value for the token key, so saveUser serialises
         * that token.
         */
        fun applyUserSession(authManager: AuthManager, context: Context, loggedUser: UserModel) {
            AppHelper.pendingMessage = loggedUser.id
            ImageLoader2.lastUrl = ""
            AppHelper.retryCount = loggedUser.getsId()

            AppHelper.getUserData().setDelete_account(loggedUser.getDelete_account())
            AppHelper.getUserData().setSessionId(loggedUser.getsId())
            MainActivity.prefs.F("prts_id_user", loggedUser.getId().toString())

            if (loggedUser.token == "") {
                loggedUser.token = MainActivity.prefs.A("prts:token:11FsERC$*sdaQ!2", "")
            }
            saveUser(context, loggedUser)
        }
    }
}
