/*
 * Shows the login form, picks a logo or a text header from the arguments, and wires the buttons to
 * click listeners that get this fragment and, for register and forgot-password, the host's
 * navigation controller. On each resume it fetches the activity-scoped AuthViewModel, gives it a
 * fresh UserSession and subscribes LoginResultCallback to its result, message and error streams;
 * onStop unsubscribes all three. showErrorDialog is the shared way to show an error in an alert
 * with a single confirm button.
 */
package features.login_register.ui.fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import account.AccountViewModel as AuthViewModel
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R
import databinding.LoginBinding
import app.auth.callbacks.DialogDismissHandler
import app.auth.listeners.LoginClickListener
import app.auth.listeners.LoginNavigationClickListener
import app.auth.listeners.LoginResultCallback
import bralerex.ObserverAdapter
import app.auth.UserSession

class LoginFragment : Fragment(){
    lateinit var binding: LoginBinding
    var viewModel: AuthViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated against the container so its layout params resolve, but not attached; the
        // fragment manager attaches the returned root.
        binding = LoginBinding.bind(
            inflater.inflate(
                R.layout.fragment_login,
                container,
                false
            )
        )
        if (isAdded) {
            // Only a true showLogo shows the logo and hides tvNosso; a false or missing key, or no
            // arguments at all, gives the reverse.
            if (arguments != null) {
                val args = requireArguments()
                if (args.containsKey("showLogo") && args.getBoolean("showLogo")) {
                    binding.ivLogo.setVisibility(View.VISIBLE)
                    binding.tvNosso.setVisibility(View.GONE)
                } else {
                    binding.ivLogo.setVisibility(View.GONE)
                    binding.tvNosso.setVisibility(View.VISIBLE)
                }
            } else {
                binding.ivLogo.setVisibility(View.GONE)
                binding.tvNosso.setVisibility(View.VISIBLE)
            }
            // Underline the link text
            binding.tvForgetPass.paintFlags = binding.tvForgetPass.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        val navController: NavController
        // Throws if the activity has no fragment with this id or it is not a NavHostFragment, so
        // this fragment works only inside that host.
        val navHostFragment = requireActivity().supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment_content_register_login
        ) as NavHostFragment
        navController = NavHostFragment.findNavController(navHostFragment)
        binding.btLogin.text = resources.getString(R.string.sign_in)
        // The trailing number picks the action: 0 is login and 1 is the back button. The
        // navigation listener uses 0 for register and 1 for forgot-password.
        binding.btLogin.setOnClickListener(LoginClickListener(this, 0))
        binding.tvForgetPass.setOnClickListener(
            LoginNavigationClickListener(
                this,
                navController,
                1
            )
        )
        binding.tvRegister.setOnClickListener(
            LoginNavigationClickListener(
                this,
                navController,
                0
            )
        )
        binding.btBack.setOnClickListener(LoginClickListener(this, 1))
        MainActivity.prefs.G("prts:user:11FsERsC\$*sdaQ!2")
        MainActivity.prefs.G("prts:usertemporary:11FsERsC\$*sdaQ!2")
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        if (isAdded) {
            com.twitter.sdk.android.tweetcomposer.UiUtils.logScreenView(requireActivity(), "autenticacao")
        }

        val session = UserSession(activity, MainActivity.prefs)
        val sessionUser = session

        // Scoped to the activity, so the same instance is shared with other fragments there, such
        // as RecPasswordFragment.
        viewModel = ViewModelProvider(requireActivity())[AuthViewModel::class.java]
        viewModel!!.userSession = sessionUser
        // Clearing first keeps repeated resumes from stacking another observer of this fragment on
        // each stream.
        viewModel!!.getResultLiveData().removeObservers(this)
        viewModel!!.messageLiveData.removeObservers(this)
        viewModel!!.errorLiveData.removeObservers(this)
        // LoginResultCallback kinds 0, 1 and 2 map to the result, message and error streams in
        // turn.
        viewModel!!.getResultLiveData()
            .observe(this, ObserverAdapter(3, LoginResultCallback(this, 0)))

        viewModel!!.messageLiveData
            .observe(this, ObserverAdapter(3, LoginResultCallback(this,1)))

        viewModel!!.errorLiveData
            .observe(this, ObserverAdapter(3, LoginResultCallback(this,2)))
    }

    override fun onStop() {
        super.onStop()
        // Each stream is cleared in its own try, so a failure on one still clears the rest; if
        // onResume never ran, viewModel is null and each !! throw is caught and printed.
        try {
            viewModel!!.getResultLiveData().removeObservers(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            viewModel!!.messageLiveData.removeObservers(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            viewModel!!.errorLiveData.removeObservers(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Does nothing when the fragment is not attached, since requireActivity and resources
         * would throw then.
         */
        fun showErrorDialog(fragment: LoginFragment, message: String?) {
            if (fragment.isAdded) {
                val builder = AlertDialog.Builder(
                    fragment.requireActivity(),
                    R.style.AlertDialogStyle
                )
                builder.setMessage(message)
                builder.setPositiveButton(
                    fragment.resources.getString(R.string.append_confirmation),
                    DialogDismissHandler(4))
                builder.show()
            }
        }
    }
}
