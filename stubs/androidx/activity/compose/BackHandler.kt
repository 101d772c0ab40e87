// Stand-in for activity-compose's BackHandler (androidx.activity.compose): while it is composed and
// enabled, the activity's back presses run onBack.
package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

private class BackCallback(enabled: Boolean, var onBack: () -> Unit) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = onBack()
}

private tailrec fun Context.activity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.activity()
    else -> null
}

fun BackHandler(composer: Composer, enabled: Boolean, onBack: () -> Unit) {
    val callback = remember { BackCallback(enabled, onBack) }
    callback.isEnabled = enabled
    callback.onBack = onBack
    // Finds the dispatcher through the context's ComponentActivity; without one nothing is
    // registered, unlike activity-compose, which throws when no dispatcher owner is provided.
    val activity = composer.consume(LocalContext).activity()
    DisposableEffect(activity) {
        activity?.onBackPressedDispatcher?.addCallback(callback)
        onDispose { callback.remove() }
    }
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) = BackHandler(currentComposer, enabled, onBack)
