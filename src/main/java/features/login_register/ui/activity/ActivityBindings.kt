package features.login_register.ui.activity

import databinding.ActivityRegisterLoginBinding

/** The sign-in screen's views, inflated from activity_register_login. */
fun RegisterLoginActivity.ensureActivityBinding(): ActivityRegisterLoginBinding =
    ActivityRegisterLoginBinding.inflate(layoutInflater)
