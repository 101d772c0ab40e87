/*
 * Composable wrapper that passes the view model, the three result handlers, the two screen actions
 * and the back callback to AzureSsoScreen unchanged and in the same order.
 */
package app.azure.sso

import app.auth.callbacks.AzureSsoScreenActions
import app.auth.callbacks.AzureSsoResultHandler
import app.login2.LoginViewModel

import androidx.compose.runtime.Composable

@Composable
fun LoginScreenLambda(
    viewModel: LoginViewModel,
    onEmailChanged: AzureSsoResultHandler,
    onPasswordChanged: AzureSsoResultHandler,
    onSubmit: AzureSsoScreenActions,
    onForgot: AzureSsoScreenActions,
    onRememberChanged: AzureSsoResultHandler,
    onBack: () -> Unit
) = AzureSsoScreen(viewModel, onEmailChanged, onPasswordChanged, onSubmit, onForgot, onRememberChanged, onBack)
