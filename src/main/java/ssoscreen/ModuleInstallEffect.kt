package ssoscreen

import androidx.compose.runtime.MutableState
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * Installs the admin feature module, unless it is already there: the loading flag ends either way,
 * and a failure leaves its message in the error state. [completion] is unused.
 */
class ModuleInstallEffect(
    private val manager: SplitInstallManager,
    loading: MutableState<*>,
    error: MutableState<*>,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val loading = loading as MutableState<Any?>

    @Suppress("UNCHECKED_CAST")
    private val error = error as MutableState<Any?>

    override suspend fun invoke(scope: CoroutineScope) {
        if (!manager.installedModules.contains(MODULE)) {
            val failure = suspendCoroutine<String?> { continuation ->
                val request = SplitInstallRequest.newBuilder().addModule(MODULE).build()
                manager.startInstall(request)
                    .addOnSuccessListener { continuation.resume(null) }
                    .addOnFailureListener { continuation.resume(it.message ?: it.toString()) }
            }
            if (failure != null) {
                error.value = failure
            }
        }
        loading.value = false
    }

    companion object {
        /** The module that holds com.garrevio.admin (the admin page AppHelper.AdminPageHost loads). */
        const val MODULE = "admin"
    }
}
