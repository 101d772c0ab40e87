package features.delete_account.ui.screens

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.passwordchange.RecomposeScopeLambda
import app.passwordchange.viewmodel.PasswordChangeViewModel
import br.talvoria.flamengo.PrepareSplash

/** The activity's view model of type [T], made on first use and kept across configuration changes. */
inline fun <reified T : ViewModel> ComponentActivity.ensureViewModel(): T = ViewModelProvider(this)[T::class.java]

/**
 * The deletion screen's content: the wizard, and leaving the activity once the view model asks
 * for it (after a sign-out, the app starts over from its splash).
 */
@Composable
fun ScreenContent(activity: ComponentActivity) {
    val viewModel = remember(activity) { activity.ensureViewModel<PasswordChangeViewModel>() }
    RecomposeScopeLambda(0, viewModel)
    LaunchedEffect(viewModel.closed.value, viewModel.loggedOut.value) {
        if (viewModel.loggedOut.value) {
            activity.startActivity(Intent(activity, PrepareSplash::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            activity.finish()
        } else if (viewModel.closed.value) {
            activity.finish()
        }
    }
}
