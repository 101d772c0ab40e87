package app.login2

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Logs in with the form's values and hands the loaded user to [onSuccess] (see [reloadUser]). [completion] is unused. */
class ReloadUser(
    private val viewModel: LoginViewModel,
    private val context: Context,
    private val onSuccess: (Any?) -> Any?,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        reloadUser(viewModel, context) { onSuccess(it) }
    }
}
