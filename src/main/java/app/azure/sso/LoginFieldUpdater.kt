package app.azure.sso

import app.login2.LoginViewModel

/** Writes a login field or flag of [viewModel], selected by [kind]. */
class LoginFieldUpdater(
    val viewModel: LoginViewModel,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Kinds 0 and 1 expect a String; every other kind expects a Boolean for captchaReady.
        when (kind) {
            0 -> viewModel.token.value = p1 as String
            1 -> viewModel.username.value = p1 as String
            else -> viewModel.captchaReady.value = p1 as Boolean
        }
    }
}
