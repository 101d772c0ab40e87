/*
 * Drives the login screen. onCreate inflates the layout, creates a FragmentsHolderController over
 * the container and asks reCAPTCHA for a tasks client, whose listeners fire later. initViewModel
 * observes the login result of AuthViewModel, plus the upload result and extra data of
 * ExtraViewModel, each through LoginObserver with selectors 0 to 2. It then pushes a
 * SignupFragment, so it needs the fragmentNavigator set in onCreate. stopPolling removes those
 * observers, and onBackPressed picks its action from the navigator's answer.
 */
package br.talvoria.flamengo

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.FragmentsHolderController
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.y_2
import androidx.media3.extractor.text.SharedCallbackDispatch
import account.AccountViewModel as AuthViewModel
import app.callbacks.LoginObserver
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
import extra.ExtraViewModel
import fragments.SignupFragment
import app.color.CompositeCallback
import app.auth.UserSession

class LoginActivity : MainActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var viewModel0: AuthViewModel
    lateinit var viewModel: ExtraViewModel

    lateinit var fragmentNavigator: FragmentsHolderController

    @JvmField var recaptchaClient: RecaptchaTasksClient? = null
    var isLoggingIn = false

    override fun initViewModel() {
        val userSession = UserSession(activity, prefs)
        viewModel0 = ViewModelProvider(this).get(AuthViewModel::class.java)
        viewModel0.session = userSession
        viewModel0.loginResult.observe(this, LoginObserver(this, 0))
        viewModel = ViewModelProvider(this).get(ExtraViewModel::class.java)
        viewModel.uploadResult.observe(this, LoginObserver(this, 1))

        // The view model outlives configuration changes, so an existing extraData is reused and
        // not replaced.
        if (viewModel.extraData == null) {
            viewModel.extraData = y_2<Any?>()
        }
        viewModel.extraData!!.observe(this, LoginObserver(this, 2))
        // Reads the lateinit fragmentNavigator, so this must run after onCreate has assigned it,
        // or the access throws.
        fragmentNavigator.d(SignupFragment(), "FormCadastro", "Cadastro", false)
    }

    override fun stopPolling() {
        // Two separate try blocks, so a failure in the first, such as an uninitialized lateinit
        // view model, does not skip removing the login observer.
        try {
            viewModel.uploadResult.removeObservers(this)
            viewModel.extraData?.removeObservers(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            viewModel0.loginResult.removeObservers(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_login)
        val frameLayout: FrameLayout = findViewById<View?>(R.id.container) as FrameLayout
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right_main)
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_left_main)
        this.fragmentNavigator = FragmentsHolderController(getSupportFragmentManager(), R.id.container, CompositeCallback(6))
        // The client arrives asynchronously. Both listeners are scoped to this activity, so the
        // Tasks API drops them when the activity stops.
        Recaptcha.getTasksClient(this.getApplication(), "YOUR_RECAPTCHA_SITE_KEY")
            .addOnSuccessListener(this, SharedCallbackDispatch(this, 28))
            .addOnFailureListener(this, CompositeCallback(5))
    }

    override fun onBackPressed() {
        // The default back handling runs first. Then a false answer from the navigator shows the
        // error dialog, and a true answer clears the view model's error, success and result state.
        super.onBackPressed()
        if (!this.fragmentNavigator.j()) {
            showErrorDialog()
        } else {
            viewModel0.resetError()
            viewModel0.resetSuccess()
            viewModel0.resetResult()
        }
    }
}
