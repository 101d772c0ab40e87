package app.profile

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import models.user.UserModel

/**
 * The profile header's data (UserProfileScreen's effect, keyed on the model): the user's picture,
 * name, level text and coins go into the screen's states. Without a model nothing changes.
 * [completion] is unused. It is launched in its lowered form (scope, continuation) and finishes
 * without suspending.
 */
class AgendaFragment(
    private val model: UserModel?,
    private val userImage: MutableState<String?>,
    private val userName: MutableState<String?>,
    private val userBio: MutableState<String?>,
    private val userCoins: MutableState<Int?>,
    private val completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val user = model ?: return Unit
        userImage.value = user.img
        userName.value = user.nome
        userBio.value = user.userLevelText
        userCoins.value = user.moedas
        return Unit
    }
}
