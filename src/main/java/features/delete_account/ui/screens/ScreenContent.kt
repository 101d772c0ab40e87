package features.delete_account.ui.screens

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.passwordchange.RecomposeScopeLambda
import app.passwordchange.ResetAction
import app.passwordchange.StatusMessageLambda
import app.passwordchange.viewmodel.PasswordChangeViewModel
import br.talvoria.flamengo.PrepareSplash

/** The activity's view model of type [T], made on first use and kept across configuration changes. */
inline fun <reified T : ViewModel> ComponentActivity.ensureViewModel(): T = ViewModelProvider(this)[T::class.java]

/**
 * The deletion screen's content: the wizard, the server's message over it when it refuses, and
 * leaving the activity once the view model asks for it (after a sign-out, the app starts over from
 * its splash).
 */
@Composable
fun ScreenContent(activity: ComponentActivity) {
    val viewModel = remember(activity) { activity.ensureViewModel<PasswordChangeViewModel>() }
    RecomposeScopeLambda(0, viewModel)
    if (viewModel.errorState.value != null) {
        AlertDialog(
            onDismissRequest = { ResetAction(viewModel, 0).invoke() },
            confirmButton = { Button(onClick = { ResetAction(viewModel, 1).invoke() }) { Text("OK") } },
            text = { StatusMessageLambda(1, viewModel) },
        )
    }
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
