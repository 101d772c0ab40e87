package app.azure.sso

import app.auth.callbacks.AzureSsoScreenActions
import app.auth.callbacks.AzureSsoScreenInput
import app.login2.LoginViewModel

import androidx.compose.runtime.Composable

/**
 * All arguments go unchanged and in the same order to AzureSsoScreen, with no state added.
 */
@Composable
fun LoginScreenLambda(
    viewModel: LoginViewModel,
    onEmailChanged: AzureSsoScreenInput,
    onPasswordChanged: AzureSsoScreenInput,
    onSubmit: AzureSsoScreenActions,
    onForgot: AzureSsoScreenActions,
    onRememberChanged: AzureSsoScreenInput,
    onBack: () -> Unit
) = AzureSsoScreen(viewModel, onEmailChanged, onPasswordChanged, onSubmit, onForgot, onRememberChanged, onBack)
