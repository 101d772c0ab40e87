package profile

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.UserRepository
import app.auth.UserSession
import base.BaseViewModel
import gb.ApiRequest
import kotlinx.coroutines.launch
import models.user.UserModel
import repository.user.`UserRepository$AsyncResponse`
import utils.async.AsyncCall

/**
 * The signed-in user's profile screen: the saved user (read through session) and the changes to
 * its photo. Each step is reported in result(): first loading, then the user or a message.
 */
class ProfileViewModel : BaseViewModel() {

    /** One step of a profile load: still loading, or done with the user (success) or a message. */
    class Result(val loading: Boolean, val success: UserModel?, val message: String?)

    lateinit var session: UserSession

    private val resultData = MutableLiveData<Result>()

    fun result(): LiveData<Result> = resultData

    /** Reads the saved user; with fromLogin only the main user key counts. */
    fun loadSession(fromLogin: Boolean) {
        resultData.postValue(Result(true, null, null))
        session.loadSavedUser(fromLogin, object : `UserRepository$AsyncResponse` {
            override fun onUserLoaded(userResult: UserModel?) {
                resultData.postValue(Result(false, userResult, null))
            }

            override fun onMessage(message: String?) {
                resultData.postValue(Result(false, null, message))
            }

            override fun onFailure(message: String?) {
                resultData.postValue(Result(false, null, message))
            }

            override fun onServerError(errCode: Int, msg: String?) {
                resultData.postValue(Result(false, null, msg))
            }
        })
    }

    /** Sends the picked image as the user's photo, then reads the user again. */
    fun uploadPhoto(uri: Uri?) {
        if (uri == null) {
            return
        }
        resultData.postValue(Result(true, null, null))
        val activity = session.activity as Activity
        viewModelScope.launch {
            UserRepository().savePhoto(activity, uri, false)
            loadSession(false)
        }
    }

    /** Asks the server to drop the user's photo, then reads the user again. */
    fun removePhoto() {
        resultData.postValue(Result(true, null, null))
        val request = ApiRequest(session.activity as Activity)
        // The saved user drops its photo too, before it is read again.
        request.successCallback = AsyncCall.AsyncCallback { session.run { refreshUser(); user?.let { it.img = ""; saveUser(it) } }; loadSession(false) }
        request.failureCallback = AsyncCall.AsyncCallback { response ->
            resultData.postValue(Result(false, null, response.optString("msg", null)))
        }
        request.sendPostRequest("removeFotoUser")
    }
}
