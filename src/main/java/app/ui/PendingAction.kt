package app.ui

import features.login_register.ui.fragment.RegisterFragment

/**
 * A sign-up waiting for its reCAPTCHA token: when the token arrives, the register form's values
 * are sent with it through the fragment's login view model. The form was checked before the token
 * was asked for, so the terms count as accepted.
 */
class PendingAction(
    @JvmField val fragment: RegisterFragment,
    @JvmField val name: String,
    @JvmField val email: String,
    @JvmField val password: String,
    @JvmField val cpf: String,
    @JvmField val kind: Int,
) : (Any?) -> Any {
    override fun invoke(token: Any?): Any {
        fragment.loginViewModel!!.register(name, email, password, true, cpf, token as String?)
        return Unit
    }
}
