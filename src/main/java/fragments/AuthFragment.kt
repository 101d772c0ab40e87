/*
 * Shows the sign-in form. onCreateView inflates the authentication layout and gathers its inputs,
 * links and login button into an AuthFormViews holder. It wires each clickable view to an
 * AuthClickListener2 with its own integer code, and the header banner taken from the host activity
 * is wired the same way. onShow binds the activity-scoped account view model to a fresh
 * UserSession and puts one observer on each of its result, error and success streams. onHide takes
 * those observers off again, so the two calls must stay paired.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import account.AccountViewModel as AuthViewModel
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R
import com.twitter.sdk.android.tweetcomposer.UiUtils
import extra.ExtraViewModel
import app.compose.AuthFormViews
import app.auth.UserSession

class AuthFragment : LazyLoadFragment {

    /**
     * The no-argument constructor turns the logo on; the other constructor leaves showLogo at
     * false, so the logo view ends up GONE.
     */
    constructor() {

        showLogo = true
    }

    constructor(variant : Int) {
    }

    /**
     * Set in onShow; if onHide runs first, reading it throws UninitializedPropertyAccessException,
     * which the try blocks there absorb.
     */
    lateinit var authViewModel: AuthViewModel
    lateinit var formViews : AuthFormViews
    /**
     * Read only in onCreateView, where it chooses VISIBLE or GONE for the logo view.
     */
    @JvmField var showLogo = false
    lateinit var sessionViewModel : ExtraViewModel

    override fun onShow() {
        // A new UserSession over the host activity and the shared preferences is built on every
        // show and replaces the one the view model held.
        val userSession = UserSession(hostActivity, MainActivity.prefs)

        // ViewModels are shared with the host activity
        authViewModel = ViewModelProvider(requireActivity())[AuthViewModel::class.java]
        authViewModel.session = userSession
        // The three streams get LoginResultObserver instances tagged 0, 1 and 2, with the fragment
        // as lifecycle owner, so LiveData also drops them when the fragment is destroyed.
        authViewModel.getResultLiveData().observe(
            this,
            LoginResultObserver(
                this,0
            )
        )
        authViewModel.errorLiveData.observe(
            this,
            LoginResultObserver(
                this,1
            )
        )
        authViewModel.successLiveData.observe(
            this,
            LoginResultObserver(
                this,2
            )
        )

        sessionViewModel = ViewModelProvider(requireActivity())[ExtraViewModel::class.java]
    }

    override fun onHide() {
        // Each removal has its own try, so a failure on one stream still lets the following
        // removals be attempted.
        try {
            authViewModel.getResultLiveData().removeObservers(this)
        } catch (e : Exception) {
            e.printStackTrace()
        }
        try {
            authViewModel.errorLiveData.removeObservers(this)
        } catch (e : Exception) {
            e.printStackTrace()
        }
        try {
            authViewModel.successLiveData.removeObservers(this)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        val view = inflater.inflate(R.layout.fragment_authentication, container, false)

        // The banner and loading overlay are looked up in the host activity rather than in this
        // view, so they must already exist there when the view is created.
        val hostActivity = this.hostActivity

        val authFormViews = AuthFormViews()

        authFormViews.loginInput =  view.findViewById<EditText>(R.id.emailEditText)
        authFormViews.passwordInput = view.findViewById<EditText>(R.id.passwordEditText)

        authFormViews.registerLink = view.findViewById<TextView>(R.id.registerTextView)
        authFormViews.loginButton = view.findViewById<Button>(R.id.loginButton)

        // Looked up with !!, so the layout must contain it, but it is kept only as a local and not
        // stored in formViews.
        val termsCheckBox: CheckBox = view.findViewById<CheckBox>(R.id.acceptTerms)!!

        authFormViews.recoverLink = view.findViewById<TextView>(R.id.passwordRecoveryLink)

        // A missing titleTextView in the host activity makes this !! throw.
        val banner: View = hostActivity.findViewById<TextView>(R.id.titleTextView)!!
        authFormViews.banner = banner
        authFormViews.loadingLayout = hostActivity.findViewById<LinearLayout>(R.id.loadingOverlay)
        authFormViews.logoView = view.findViewById<ImageView>(R.id.authLogoImageView)
        formViews = authFormViews

        // The banner is hidden and then made VISIBLE again once its listener is set; the click
        // codes are 0 for login, 1 for recovery, 2 for register and 3 for the banner.
        banner.visibility = View.INVISIBLE
        (formViews.loginButton as Button).text = this.hostActivity.resources.getString(R.string.login_button_label)

        (formViews.loginButton as Button).setOnClickListener(AuthClickListener2(this, 0))

        (formViews.registerLink as TextView).setOnClickListener(AuthClickListener2(this, 2))

        (formViews.recoverLink as TextView).setOnClickListener(AuthClickListener2(this, 1))
        (formViews.banner as TextView).visibility = View.VISIBLE
        (formViews.banner as TextView).setOnClickListener(AuthClickListener2(this, 3))
        // Two fixed keys are passed to the preferences' G each time the view is created.
        MainActivity.prefs.G("prts:user:11FsERsC\$*sdaQ!2")
        MainActivity.prefs.G("prts:usertemporary:11FsERsC\$*sdaQ!2")

        if(showLogo) {
            (formViews.logoView as ImageView).visibility = View.VISIBLE
        } else {
            (formViews.logoView as ImageView).visibility = View.GONE
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen as autenticacao on every resume, not only the first.
        UiUtils.logScreenView(requireActivity(), "autenticacao")
    }
}
