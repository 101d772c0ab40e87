/*
 * Hosts the login and registration flow in a view-bound layout, requests a reCAPTCHA tasks client
 * in the background, and wires the back press and the exit button through setupListeners.
 */
package features.login_register.ui.activity

import actions.ActionLambda
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import app.feed.ActionClickListener
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient

class RegisterLoginActivity : FragmentActivity() {

    private val binding by lazy { ensureActivityBinding() }
    /**
     * Assigned only when the client task succeeds; reading it before then, or after a failure,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var recaptchaClient: RecaptchaTasksClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val gmsRecaptcha = Recaptcha
            .getTasksClient(application, "YOUR_RECAPTCHA_SITE_KEY")
        // Both listeners are scoped to this activity, so they are dropped once it stops.
        gmsRecaptcha
            .addOnSuccessListener(this) { client -> recaptchaClient = client }
            .addOnFailureListener(this) { exception -> exception.printStackTrace() }

        setupListeners()
    }

    fun setupListeners() {

        onBackPressedDispatcher.addCallback(onBackPressed = ActionLambda(this, 0))

        binding.ivExitApp.setOnClickListener(ActionClickListener(1))
    }

    override fun onResume() {
        super.onResume()
        // setupListeners runs here on every resume, as well as once in onCreate.
        setupListeners()
    }

    companion object {
        /** Read by the exit button's listener (ActionClickListener kind 1). */
        @JvmField
        var defaultState = 0
    }

}
