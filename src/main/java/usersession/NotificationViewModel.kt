package usersession

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.y_2
import br.talvoria.flamengo.MainActivity
import models.user.UserModel
import repository.UserRepository

/**
 * The side menu's user: the saved user (userData) and why it could not be read (message).
 * The repository is set when the saved user is first read.
 */
class NotificationViewModel : ViewModel() {
    lateinit var repository: UserRepository

    val userData = y_2<UserModel?>(null)
    val message = y_2<String?>(null)

    /** Set by whoever builds this view model for the menu; kept for its replies. */
    var resultCallback: Any? = null

    suspend fun loadSavedUser(context: Context) {
        repository = UserRepository(context, MainActivity.prefs)
        LoadSavedUserFunction(this, context).loadSavedUser()
    }
}
