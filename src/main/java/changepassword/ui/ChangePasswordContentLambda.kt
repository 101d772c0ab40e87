/*
 * Renders the change-password UI as a composable chosen by kind: kind 0 shows
 * ChangePasswordContent with screen.vm and a callback that finishes the screen, and any other kind
 * wraps a kind-0 instance in MaterialTheme.
 */
package changepassword.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import features.profile.ui.screens.ChangePasswordScreen
import app.passwordchange.ChangePasswordContent

class ChangePasswordContentLambda(private val kind: Int, private val screen: ChangePasswordScreen) {
    @Composable
    operator fun invoke() {
        when(kind) {
            0 -> invokeSwitch0()
            else -> invokeSwitch1()
        }
    }

    @Composable
    private fun invokeSwitch0() {
        ChangePasswordContent(screen.vm, { ChangePasswordLambda(0, screen).invoke() })
    }

    @Composable
    private fun invokeSwitch1() {
        MaterialTheme(content = { ChangePasswordContentLambda(0, screen)() })
    }
}
