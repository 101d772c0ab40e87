package userdata

import results.ItemResult

/**
 * Passes what the repository found to the view model's streams: a user (or null, no saved user)
 * to its user data, a failure's message to its status.
 */
class UserResultCallback(private val model: UserViewModel) {
    fun onResult(result: UserResult?) {
        if (result == null || result.success) {
            model.getUserData().postValue(result?.user)
        } else {
            val item = ItemResult()
            item.message = result.message
            model.statusData.postValue(item)
        }
    }
}
