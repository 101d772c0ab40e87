/*
 * Picks the screen for a state index: 0 main, 1 delete confirmation, 2 account deleted, any other
 * value DeleteAccountScreen3.
 */
package app.passwordchange

import androidx.compose.runtime.Composable
import app.passwordchange.viewmodel.PasswordChangeViewModel

@Composable
fun RecomposeScopeLambda(state: Int, viewModel: PasswordChangeViewModel) {
    when (state) {
        0 -> MainScreen(viewModel)
        1 -> DeleteAccountScreen2.Content(viewModel)
        2 -> AccountDeletedScreen(viewModel)
        else -> DeleteAccountScreen3(viewModel)
    }
}
