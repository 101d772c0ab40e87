package app.ui

import features.login_register.ui.fragment.RegisterFragment

/**
 * A step waiting for a reCAPTCHA token. Kind 5: the register form, already checked, is sent with
 * the token through the fragment's view model; the terms count as accepted, since the form asked
 * for them before the token.
 */
class PendingAction(
    val fragment: Any,
    val name: String,
    val email: String,
    val password: String,
    val cpf: String,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(token: Any?): Any {
        if (kind == 5) {
            val register = fragment as RegisterFragment
            register.loginViewModel?.register(name, email, password, true, cpf, token as String?)
        }
        return Unit
    }
}
