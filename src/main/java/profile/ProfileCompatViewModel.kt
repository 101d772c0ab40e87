package profile

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.y_2
import api.JsonResponseCallback
import api.UserRepository
import api.response.DocsResponse
import app.auth.UserSession
import app.photo.ImageLoader2
import app.sidemenu.viewmodel.SessionEndCoroutine
import app.sidemenu.viewmodel.SideMenuViewModel
import base.BaseViewModel
import features.azure_sso.ui.screens.StartAzureSSOScreen
import gb.ApiRequest
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import models.user.UserModel
import repository.user.`UserRepository$AsyncResponse`
import api.response.JsonResponseCallback as FailureCallback

/**
 * The signed-in user's profile and its documents: the saved user (user, message, isLoading), the
 * regulation picked with select (resultLiveData, a BadgeModel) and the positions list
 * (iLiveData). The user is read through session.
 */
class ProfileCompatViewModel : BaseViewModel() {

    lateinit var session: UserSession

    val user = y_2<UserModel?>(null)
    val message = y_2<String?>(null)
    val isLoading = y_2(false)
    val resultLiveData = y_2<Any?>()
    private val positions = y_2<Any?>()

    fun iLiveData(): y_2<Any?> = positions

    /** Reads the saved user; done, the user or the reason it could not be read is posted. */
    suspend fun fetchUser(activity: Activity) {
        isLoading.l(true)
        session.loadSavedUser(false, object : `UserRepository$AsyncResponse` {
            override fun onUserLoaded(userResult: UserModel?) {
                user.l(userResult)
                isLoading.l(false)
            }

            override fun onMessage(message: String?) {
                this@ProfileCompatViewModel.message.l(message)
                isLoading.l(false)
            }

            override fun onFailure(message: String?) {
                this@ProfileCompatViewModel.message.l(message)
                isLoading.l(false)
            }

            override fun onServerError(errCode: Int, msg: String?) {
                message.l(msg)
                isLoading.l(false)
            }
        })
    }

    /** Asks for the regulation of [type]; it arrives in resultLiveData when the reply has one. */
    fun select(type: Int) {
        val activity = session.activity as Activity
        viewModelScope.launch {
            val response = suspendCoroutine<Any?> { cont ->
                val request = ApiRequest(activity)
                request.appendNullableParam(type, "t")
                request.acceptedStatusCodes = listOf(200, 202)
                request.successCallback = JsonResponseCallback(2, cont, activity)
                request.failureCallback = FailureCallback(1, cont, activity)
                request.sendGetRequest("getRegulamento")
            } as DocsResponse
            response.regulation?.let { resultLiveData.l(it) }
        }
    }

    /** The picture picked for the profile is sent as the user's photo; the user is read again. */
    fun handleImageResult(activity: Activity, resultCode: Int, data: Intent) {
        val uri = data.data
        if (resultCode != Activity.RESULT_OK || uri == null) {
            return
        }
        isLoading.l(true)
        viewModelScope.launch {
            UserRepository().uploadPhoto(activity, uri, 0, false)
            fetchUser(activity)
        }
    }

    /**
     * Signs out: the session is ended on the server, the pictures forgotten, and the sign-in screen
     * opened as the only screen of a new task.
     */
    fun logout(activity: Activity) {
        val menuViewModel = SideMenuViewModel()
        menuViewModel.viewModelScope.launch { SessionEndCoroutine(menuViewModel, activity).endSession() }
        ImageLoader2.clear(activity)
        val intent = Intent(activity, StartAzureSSOScreen::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
