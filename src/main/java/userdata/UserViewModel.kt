package userdata

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import account.AccountViewModel
import app.auth.UserSession
import com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore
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

    /**
     * The CPF lookup and the profile update are the account view model's requests, sent through a
     * session on [repository]'s activity and store; their replies land on this model's streams.
     */
    private var account: AccountViewModel? = null
    private val forward = Observer<Any?> {
        when (it) {
            is UserModel -> userData.value = it
            is ItemResult -> statusData.value = it
            is ErrorResult -> configData.value = it
        }
    }

    private fun account(): AccountViewModel = account ?: AccountViewModel().also {
        it.repository = UserSession(repository!!.activity as Activity, repository!!.storage as PreferencesStore)
        it.getUser().observeForever(forward)
        it.messages.observeForever(forward)
        it.errors.observeForever(forward)
        account = it
    }

    fun requestUser(cpf: String) = account().requestUser(cpf)

    fun updateProfile(user: UserModel) = account().updateProfile(user)

    override fun onCleared() {
        account?.run { getUser().removeObserver(forward); messages.removeObserver(forward); errors.removeObserver(forward) }
    }
}
