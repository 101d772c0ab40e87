package app.passwordchange

import app.viewmodel.ClickHandler
import androidx.compose.ui.text.input.TextFieldValue

/** Stores an edited value in the password field selected by [kind]. */
class PasswordFieldSetter(
    val viewModel: ClickHandler,
    val kind: Int,
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        // Kinds other than 0 and 1 all write the confirmation field.
        when (kind) {
            0 -> viewModel.currentPassword.value = newValue
            1 -> viewModel.newPassword.value = newValue
            else -> viewModel.confirmPassword.value = newValue
        }
    }
}
