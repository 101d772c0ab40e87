/*
 * Holds user, badge list, error and loading state in y_2 holders and fills them from a
 * UserRepository that is created on first use. fetchUser publishes the saved user or the error
 * message. fetchList publishes a non-empty badge page and stops further paging once a page comes
 * back empty. The coroutine classes set pendingCount and hasMore before calling these methods.
 */
package app.account

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.y_2
import api.ApiResponse2
import api.UserRepository
import models.user.UserModel

class UserViewModel : ViewModel() {

    private var repositoryInstance: UserRepository? = null
    /**
     * Created on first access and reused for later calls.
     */
    val repository: UserRepository get() = repositoryInstance ?: UserRepository().also { repositoryInstance = it }

    val userLiveData = y_2<UserModel?>(null)
    val userData: y_2<UserModel?> = userLiveData

    private val listLiveData = y_2<List<Any?>?>(null)
    val listData: y_2<List<Any?>?> = listLiveData

    private val errorLiveData = y_2<String?>(null)

    val loadingLiveData = y_2(false)
    val loadingData: y_2<Boolean> = loadingLiveData

    /**
     * Page number passed to fetchList. LoadAllCoroutine sets it to 1 and ParallelFetchCoroutine
     * increments it.
     */
    var pendingCount = 0
    /**
     * Set false only by fetchList on an empty page, and set back to true only by LoadAllCoroutine.
     */
    var hasMore = true

    suspend fun fetchUser(activity: Activity) {
        val response = repository.loadSavedUser(activity) as ApiResponse2
        when {
            response.ok -> response.userModel?.let { userLiveData.l(it) }
            else -> response.message?.let { errorLiveData.l(it) }
        }
    }

    suspend fun fetchList(activity: Activity, page: Int) {
        // Once hasMore is false, every call returns here and makes no request.
        if (!hasMore) return
        val response = repository.getBadges(activity, page) as ApiResponse2
        when {
            response.ok -> response.badges?.let { 
                // An empty page is not published, so listData keeps the last non-empty page.
                if (it.isEmpty()) hasMore = false else listLiveData.l(it)
            }
            else -> response.message?.let { errorLiveData.l(it) }
        }
    }
}
