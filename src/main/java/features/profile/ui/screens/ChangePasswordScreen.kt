/*
 * Shows the password-change Compose content and hands it a view model that ViewModelProvider
 * creates on first access; the content's back action just finishes this activity and returns to
 * the previous screen.
 */
package features.profile.ui.screens

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import app.passwordchange.ChangePasswordContent
import app.viewmodel.ClickHandler as ChangePasswordViewModel

class ChangePasswordScreen : ComponentActivity() {

    val vm: ChangePasswordViewModel by lazy {
        ViewModelProvider(this)[ChangePasswordViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ChangePasswordContent(viewModel = vm, onBack = { finish() })
        }
    }
}
