package userdata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import models.user.UserModel
import repository.UserRepository
import results.ErrorResult
import results.ItemResult

/**
 * The user for screens that need the signed-in user: the user itself, status messages, and
 * errors. The screen sets [repository] before it loads.
 */
class UserViewModel : ViewModel() {
    var repository: UserRepository? = null

    private val userData = MutableLiveData<UserModel?>()
    val statusData = MutableLiveData<ItemResult>()
    val configData = MutableLiveData<ErrorResult>()

    fun getUserData(): MutableLiveData<UserModel?> = userData

    /** Reads the saved user; see UserRepository.loadSavedUser for what [fromSplash] changes. */
    fun loadUser(fromSplash: Boolean) {
        val repository = repository!!
        repository.callback = UserResultCallback(this)
        repository.loadSavedUser(fromSplash)
    }
}
