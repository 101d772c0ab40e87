/*
 * Handles the two actions of the password change form: submitting it and dismissing an error. On
 * submit it first checks form validity. It then rejects a new password that equals the current
 * one, or one that differs from its confirmation, by storing an error with code -1. Otherwise it
 * marks the view model as submitting and starts the change in the view model's coroutine scope.
 */
package app.passwordchange

import app.viewmodel.ClickHandler
import app.viewmodel.runPasswordChange
import app.coroutines.CoroutineLauncher
import androidx.lifecycle.viewModelScope
import results.ErrorResult

/** Kind 0 validates and submits the password change; any other kind clears the error. */
class SubmitPasswordChange(
    val viewModel: ClickHandler,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // When the form is not valid, the click does nothing and leaves any earlier error
                // in place.
                if (viewModel.isFormValid()) {
                    val invalid =
                        when {
                            viewModel.currentPassword.value.text ==
                                viewModel.newPasswordValue().text -> "A nova senha precisa ser diferente da senha atual."
                            viewModel.newPasswordValue().text != viewModel.confirmPassword.value.text -> "As senhas não coincidem."
                            else -> ""
                        }
                    if (invalid.length > 0) {
                        viewModel.error.value = ErrorResult(-1, invalid)
                    } else {
                        // The submitting flag is set before the launch, so it is already true when
                        // the coroutine starts.
                        viewModel.isSubmitting.value = true
                        CoroutineLauncher.launch(
                            scope = viewModel.viewModelScope,
                            context = null,
                            start = 0,
                            block = runPasswordChange(viewModel),
                            defaults = 3,
                        )
                    }
                }
            }
            else -> viewModel.error.value = null
        }
    }
}
