/*
 * Click handler for the delete-account flow, usable anywhere a () -> Unit lambda is expected. The
 * constructor chosen fixes a private mode that decides whether a tap only signals and advances the
 * view model, or first checks the entered text and then launches DeleteAccountCoroutine in the
 * view model's scope.
 */
package app.passwordchange

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.passwordchange.viewmodel.DeleteAccountCoroutine
import app.passwordchange.viewmodel.PasswordChangeViewModel
import app.photo.ImageLoader2
import kotlinx.coroutines.launch

class DeleteAccountClick private constructor(
    private val mode: Int,
    private val viewModel: PasswordChangeViewModel,
    private val context: Context
) : () -> Unit {
    // Checks the entered text before starting the coroutine
    constructor(viewModel: PasswordChangeViewModel, context: Context) : this(1, viewModel, context)

    // Proceeds directly
    constructor(context: Context, viewModel: PasswordChangeViewModel) : this(0, viewModel, context)

    override fun invoke() {
        // Mode 0 always signals and calls proceed; any other mode (only 1 from the public
        // constructors) does nothing while the input text is empty.
        when (mode) {
            0 -> {
                ImageLoader2.signal(context, 295)
                viewModel.proceed()
            }
            else -> {
                if (viewModel.inputText.value.text.isNotEmpty()) {
                    ImageLoader2.signal(context, 295)

                    // While isLoading is true no second coroutine is started, so repeated taps
                    // during a request do not stack; the signal above still fires on each tap.
                    if (!viewModel.isLoading.value) {
                        viewModel.viewModelScope.launch(block = DeleteAccountCoroutine(viewModel))
                    }
                }
            }
        }
    }
}
