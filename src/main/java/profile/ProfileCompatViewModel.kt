package profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.y_2
import api.ApiResponse2
import api.JsonResponseCallback
import api.UserRepository
import api.response.DocsResponse
import api.response.JsonResponseCallback as ResponseCallback
import app.auth.UserSession
import app.profile2.ProfileAuthCallback
import auth.AccountManager
import app.photo.ImageLoader2
import app.util.AppHelper
import badges.BadgeModel
import base.BaseViewModel
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.SplashActivity
import features.delete_account.ui.screens.DeleteAccountScreen
import features.profile.ui.activity.ProfileCompatActivity
import gb.ApiRequest
import java.util.Hashtable
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import models.user.UserModel
import repository.ProfileRepository
import repository.user.`UserRepository$AsyncResponse`

/**
 * The compat profile screen's state (the signed-in user, a message, the loading flag) and its
 * actions, and the regulation and positions that the profile and sign-up screens show. session
 * (or repository) gives the activity the regulation request runs for.
 */
class ProfileCompatViewModel : BaseViewModel() {

    lateinit var session: UserSession
    var repository: ProfileRepository? = null

    val user = y_2<UserModel?>(null)
    val message = y_2<String?>(null)
    val loading = y_2(false)
    val isLoading: LiveData<Boolean> get() = loading

    /** The last regulation loaded; the sign-up screens observe it as their result. */
    @JvmField val regulation = y_2<BadgeModel?>()
    val resultLiveData: y_2<BadgeModel?> get() = regulation
    val successLiveData: y_2<BadgeModel?> get() = regulation

    /** The user's positions (PositonData rows). */
    @JvmField val lastGames = y_2<Any?>()
    fun iLiveData(): y_2<Any?> = lastGames

    /** Reads the saved user; a missing one is reported as a message. */
    suspend fun fetchUser(activity: Activity) {
        val response = UserRepository().loadSavedUser(activity) as ApiResponse2
        if (response.ok) {
            response.userModel?.let { user.l(it) }
        } else {
            response.message?.let { message.l(it) }
        }
        loading.l(false)
    }

    /** Sends the shown user's data back to the server; the saved user is reported once it answers. */
    fun saveProfile(activity: Activity) {
        val current = user.value ?: return
        loading.value = true
        val fields = Hashtable<String, Any>()
        current.nome?.let { fields["nome"] = it }
        current.email?.let { fields["email"] = it }
        current.celular?.let { fields["celular"] = it }
        current.sexo?.let { fields["sexo"] = it }
        current.dn?.let { fields["dn"] = it }
        val request = UserSession(activity, MainActivity.prefs)
        request.responseCallback = object : `UserRepository$AsyncResponse` {
            override fun onUserLoaded(userResult: UserModel?) {
                loading.l(false)
                userResult?.let { user.l(it) }
            }

            override fun onMessage(text: String?) = done(text)
            override fun onFailure(text: String?) = done(text)
            override fun onServerError(errCode: Int, msg: String?) = done(msg)
        }
        request.registerUser(fields, false)
    }

    private fun done(text: String?) {
        loading.l(false)
        message.l(text)
    }

    /**
     * Closes the session on the server (setEndSession), signs the identity client out, forgets the
     * saved user and starts the app again from the splash.
     */
    fun logout(activity: Activity) = viewModelScope.launch {
        UserRepository().endSession(activity)
        AccountManager.signOut(activity, ProfileAuthCallback(activity as ProfileCompatActivity, 1))
        MainActivity.prefs.G("prts:user:11FsERsC\$*sdaQ!2")
        MainActivity.prefs.G("prts:usertemporary:11FsERsC\$*sdaQ!2")
        MainActivity.prefs.F("keep_con_92sJf9238S", "false")
        AppHelper.retryCount = 0
        ImageLoader2.reset(activity)
        activity.startActivity(Intent(activity, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
        activity.finish()
    }

    /** Drops the social sign-in's token, then signs out. */
    fun unlinkAccount(activity: Activity) {
        MainActivity.prefs.G("prts:token_sso:11FsERC\$*sdaQ!2")
        logout(activity)
    }

    /** Opens the account deletion steps. */
    fun deleteAccount(activity: Activity) {
        activity.startActivity(Intent(activity, DeleteAccountScreen::class.java))
    }

    /** The picker's result (carried as the intent's data) is uploaded as the user's photo, then the user is read again. */
    fun handleImageResult(activity: Activity, resultCode: Int, data: Intent?) {
        val uri: Uri = data?.data ?: return
        if (resultCode != Activity.RESULT_OK) return
        loading.value = true
        viewModelScope.launch {
            UserRepository().savePhoto(activity, uri, false)
            fetchUser(activity)
        }
    }

    fun handleActivityResult(activity: Activity, resultCode: Int, data: Intent?) =
        handleImageResult(activity, resultCode, data)

    /** Loads the regulation of [type] into [regulation]. */
    fun select(type: Int) {
        val activity = (if (this::session.isInitialized) session.activity else repository?.activity) as? Activity ?: return
        viewModelScope.launch {
            val response = suspendCoroutine<Any?> { cont ->
                val request = ApiRequest(activity)
                request.appendNullableParam(type, "t")
                request.acceptedStatusCodes = listOf(200, 202)
                request.successCallback = JsonResponseCallback(2, cont, activity)
                request.failureCallback = ResponseCallback(1, cont, activity)
                request.sendGetRequest("getRegulamento")
            } as DocsResponse
            response.regulation?.let { regulation.l(it) }
        }
    }
}
