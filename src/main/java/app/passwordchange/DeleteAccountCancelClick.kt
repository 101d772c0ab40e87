package app.passwordchange

import app.passwordchange.viewmodel.PasswordChangeViewModel

/** The wizard's cancel button (its screens make it with kind 2): drops the deletion. */
class DeleteAccountCancelClick(private val viewModel: PasswordChangeViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.cancelDeletion()
    }
}
