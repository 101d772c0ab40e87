/*
 * Holds Compose state for a user profile screen: the current user, a paged badge list, an error
 * message and a loading flag. All of it is filled by suspend calls to a lazily created
 * UserRepository. loadAll resets paging, runs loadUser and the first loadItems concurrently, and
 * clears isLoading once both finish. saveUserImage uploads a photo, then reloads the saved user,
 * sets its image and stores the Gson JSON of the updated model.
 */
package app.account

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import api.ApiResponse2
import api.UserRepository
import api.response.UserResponse
import app.util.AppHelper
import data.BadgeData
import br.talvoria.flamengo.MainActivity
import com.google.gson.Gson
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import models.user.UserModel

class UserViewModel2 : ViewModel() {

    val userState = mutableStateOf<UserModel?>(null)
    /**
     * Null means nothing is loaded yet; loadAll resets it to null, so the next first page replaces
     * the list instead of appending to it.
     */
    val itemsState = mutableStateOf<List<BadgeData?>?>(null)
    val errorState = mutableStateOf<String?>(null)
    val isLoading = mutableStateOf(false)

    private var repository: UserRepository? = null


    var page: Int = 1
    /**
     * Once false, loadItems returns at once until loadAll sets it back to true.
     */
    var hasMore: Boolean = true


    fun getRepository(): UserRepository {
        if (repository == null) {
            repository = UserRepository()
        }
        return repository!!
    }


    suspend fun loadUser(ctx: Activity) {

        getRepository().apply {
            // The repository result is cast, so any type other than ApiResponse2 throws
            // ClassCastException.
            val result = loadSavedUser(ctx) as ApiResponse2
            if (result.ok) result.userModel?.let {
                userState.value = it
            }
            else result.message?.let {
                errorState.value = it
            }
        }
    }

    suspend fun loadItems(ctx: Activity, page: Int) {
        if (!hasMore) return

        getRepository().apply {
            val result = getBadges(ctx, page) as ApiResponse2
            if (result.ok) {
                val workshops = result.badges
                if (workshops != null) {
                    // An empty page marks the end of the data and leaves the list unchanged; a
                    // null badge list on a successful result changes nothing.
                    if (workshops.isEmpty()) {
                        hasMore = false
                    }else {
                        if (!itemsState.value.isNullOrEmpty()) {
                            // Builds a new list, so with 3 items held and a page of 2 the state
                            // becomes a 5-item list.
                            itemsState.value = itemsState.value!! + workshops
                        } else {
                            itemsState.value = workshops
                        }
                    }
                }
            } else {
                result.message?.let {
                    errorState.value = it
                }
            }
        }
    }

    /**
     * coroutineScope returns only after both children finish; if either throws, the other is
     * cancelled and isLoading is not cleared.
     */
    suspend fun loadAll(ctx: Activity) = coroutineScope {
        hasMore = true
        page = 1
        itemsState.value = null
        val userJob = async { loadUser(ctx) } // load user
        val firstPageJob = async { loadItems(ctx, 1) } // load first page

        userJob.join()
        firstPageJob.await()
        isLoading.value = false
    }


    suspend fun saveUserImage(ctx: Context, uri: Uri, reductionWidth: Int, reductionQuality: Boolean) {

        getRepository().apply {
            val resultImage = uploadPhoto(ctx, uri, reductionWidth, reductionQuality) as UserResponse

            val userImage: String?
            if (resultImage.ok) {
                userImage = resultImage.userImage
            } else {
                // A failed upload returns silently and leaves errorState unchanged.
                return
            }

            val result = loadSavedUser(ctx) as ApiResponse2
            // If the reload fails or has no model, the uploaded image is applied nowhere.
            if (result.ok) result.userModel?.apply {

                setImg(userImage)
                // AppHelper's user object gets the same image, keeping it in step with the
                // reloaded model.
                AppHelper.getUserData().setImg(userImage)

                val gson = Gson()

                MainActivity.prefs.G("prts:user:11FsERsC\$*sdaQ!2")
                MainActivity.prefs.G("prts:usertemporary:11FsERsC\$*sdaQ!2")

                val prefs = ctx.getSharedPreferences("prts_temporary", Context.MODE_PRIVATE)
                val prefsTemporaryLogin = prefs.getBoolean("prts_temporarylogin_data", false)

                // The flag comes from the "prts_temporary" preferences and defaults to false; it
                // picks which of the two keys receives the JSON.
                if (prefsTemporaryLogin) {
                    MainActivity.prefs.F("prts:user:11FsERsC\$*sdaQ!2", gson.toJson(this))
                } else {
                    MainActivity.prefs.F("prts:usertemporary:11FsERsC\$*sdaQ!2", gson.toJson(this))
                }

                // userState is set last, after both user objects and the stored JSON carry the new
                // image.
                userState.value = this
            }
        }
    }
}
