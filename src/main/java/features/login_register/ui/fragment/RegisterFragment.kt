/*
 * Builds the sign-up screen and connects it to two view models held by the host activity.
 * onCreateView inflates the layout and checks that every required view exists. It stores the views
 * it uses in a ProfileViewBinding, attaches input masks, and wires click listeners, navigation and
 * two clickable text ranges. onResume fetches an AuthViewModel and a ProfileCompatViewModel from
 * the activity's ViewModelStore, gives each a new session, and subscribes result callbacks to
 * their LiveData. onStop removes those subscriptions, so the fragment holds them only from resume
 * to stop, and showErrorDialog shows a message in a dialog.
 */
package features.login_register.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.cashback.ClickDispatcher as FragmentClickListener
import app.auth.UserSession
import app.auth.callbacks.DialogDismissHandler
import app.auth.listeners.LinkClickSpan
import app.auth.listeners.NavigateClickListener
import app.auth.listeners.RegisterResultCallback
import account.AccountViewModel as AuthViewModel
import app.photo.MaskTextWatcher
import app.auth.UserSession as ProfileSession
import profile.ProfileCompatViewModel
import bralerex.ObserverAdapter
import br.talvoria.flamengo.MainActivity
import com.twitter.sdk.android.tweetcomposer.UiUtils
import fragments.ProfileViewBinding

public class RegisterFragment : Fragment() {
    /**
     * Assigned only once onCreateView has found every required view; reading it earlier, or after
     * onCreateView threw, raises UninitializedPropertyAccessException.
     */
    public lateinit var binding: ProfileViewBinding

    /**
     * Null until the first onResume fills it from the activity's store; onStop dereferences it
     * with !! inside a try, so a stop before any resume only prints the exception.
     */
    public var loginViewModel: AuthViewModel? = null
    /**
     * Same lifecycle as loginViewModel: assigned on each onResume, read in onStop.
     */
    public var signupViewModel: ProfileCompatViewModel? = null

    /**
     * Shows msg in an AlertDialog built with a fixed theme resource and one positive button, whose
     * label comes from a string resource and whose click goes to DialogDismissHandler(5).
     */
    public fun showErrorDialog(
        msg: String?
    ) {
        // requireActivity() and resources both need the fragment to be attached, so when isAdded
        // is false nothing is shown instead of an IllegalStateException being thrown; a null
        // message also shows nothing.
        if (isAdded && msg != null) {
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(requireActivity(), 2132082690)
            builder.setMessage(msg)
            builder.setPositiveButton(
                resources.getString(2132017260),
                DialogDismissHandler(5)
            )
            builder.show()
        }
    }

    /**
     * Makes eighteen findViewById lookups in a fixed order and returns the root only when all of
     * them succeed; any null result falls out of the nesting to the NullPointerException at the
     * end.
     */
    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val view = inflater.inflate(2131558600, container, false)
        // Tracks the view being looked up, for the error message
        var missingViewId: Int = 2131361940
        // missingViewId is set to each ID just before that ID is tested, so a null result leaves
        // it naming the first missing view; for example, if this Button exists but LinearLayout
        // 2131361941 does not, the exception names 2131361941.
        val headerView = view.findViewById<Button>(2131361940)
        if (headerView != null) {
            missingViewId = 2131361941
            val coinsText = view.findViewById<LinearLayout>(2131361941)
            if (coinsText != null) {
                missingViewId = 2131361975
                // Six of the eighteen lookups, like this one, only check that the view is present;
                // those views are not kept in the binding.
                if (view.findViewById<Button>(2131361975) != null) {
                    missingViewId = 2131362012
                    if (view.findViewById<LinearLayout>(2131362012) != null) {
                        missingViewId = 2131362026
                        val confirmPasswordInput =
                            view.findViewById<EditText>(2131362026)
                        if (confirmPasswordInput != null) {
                            missingViewId = 2131362054
                            if (view.findViewById<LinearLayout>(2131362054) != null) {
                                missingViewId = 2131362070
                                val profileTel =
                                    view.findViewById<EditText>(2131362070)
                                if (profileTel != null) {
                                    missingViewId = 2131362081
                                    val profileCity =
                                        view.findViewById<EditText>(2131362081)
                                    if (profileCity != null) {
                                        missingViewId = 2131362142
                                        if (view.findViewById<Spinner>(2131362142) != null) {
                                            missingViewId = 2131362152
                                            val emailInput =
                                                view.findViewById<EditText>(2131362152)
                                            if (emailInput != null) {
                                                missingViewId = 2131362153
                                                val emailConfirmInput =
                                                    view.findViewById<EditText>(2131362153)
                                                if (emailConfirmInput != null) {
                                                    missingViewId = 2131362391
                                                    val nameText =
                                                        view.findViewById<TextView>(2131362391)
                                                    if (nameText != null) {
                                                        missingViewId = 2131362444
                                                        val containerButton =
                                                            view.findViewById<Button>(2131362444)
                                                        if (containerButton != null) {
                                                            missingViewId = 2131362553
                                                            val nameInput =
                                                                view.findViewById<EditText>(2131362553)
                                                            if (nameInput != null) {
                                                                missingViewId = 2131362605
                                                                val passwordInput =
                                                                    view.findViewById<EditText>(
                                                                        2131362605
                                                                    )
                                                                if (passwordInput != null) {
                                                                    missingViewId = 2131362812
                                                                    val profileBet =
                                                                        view.findViewById<EditText>(
                                                                            2131362812
                                                                        )
                                                                    if (profileBet != null) {
                                                                        missingViewId =
                                                                            2131362920
                                                                        if (view.findViewById<TextView>(
                                                                                2131362920
                                                                            ) != null
                                                                        ) {
                                                                            missingViewId =
                                                                                2131363014
                                                                            if (view.findViewById<TextView>(
                                                                                    2131363014
                                                                                ) != null
                                                                            ) {
                                                                                // The cast requires the inflated root to be a
                                                                                // ConstraintLayout; any other root type throws
                                                                                // ClassCastException here instead of the
                                                                                // missing-view exception.
                                                                                val rootLayout =
                                                                                    view as ConstraintLayout
                                                                                // The binding is filled field by field with the
                                                                                // views found above, and profileTel is stored as
                                                                                // cpfInput, so later code reaches that EditText only
                                                                                // through that field.
                                                                                val profileBinding =
                                                                                    ProfileViewBinding()
                                                                                profileBinding.root = rootLayout
                                                                                profileBinding.headerView = headerView
                                                                                profileBinding.coinsText = coinsText
                                                                                profileBinding.confirmPasswordInput =
                                                                                    confirmPasswordInput
                                                                                profileBinding.cpfInput = profileTel
                                                                                profileBinding.profileCity = profileCity
                                                                                profileBinding.emailInput = emailInput
                                                                                profileBinding.confirmEmailInput =
                                                                                    emailConfirmInput
                                                                                profileBinding.nameText = nameText
                                                                                profileBinding.container = containerButton
                                                                                profileBinding.nameInput = nameInput
                                                                                profileBinding.passwordInput = passwordInput
                                                                                profileBinding.profileBet = profileBet
                                                                                // Assigning the lateinit field here, after all
                                                                                // fields are set, is the first point at which
                                                                                // binding can be read, so the code below goes
                                                                                // through it.
                                                                                binding = profileBinding

                                                                                // Formatadores de CPF, Data e Telefone
                                                                                binding.cpfInput.addTextChangedListener(
                                                                                    MaskTextWatcher(
                                                                                        "###.###.###-##",
                                                                                        binding.cpfInput
                                                                                    )
                                                                                )
                                                                                // Each MaskTextWatcher is given the same EditText it
                                                                                // is attached to: cpfInput gets ###.###.###-##,
                                                                                // profileCity gets ##/##/#### and profileBet gets
                                                                                // (##) #####-####.
                                                                                binding.profileCity.addTextChangedListener(
                                                                                    MaskTextWatcher(
                                                                                        "##/##/####",
                                                                                        binding.profileCity
                                                                                    )
                                                                                )
                                                                                binding.profileBet.addTextChangedListener(
                                                                                    MaskTextWatcher(
                                                                                        "(##) #####-####",
                                                                                        binding.profileBet
                                                                                    )
                                                                                )

                                                                                // Clicks on the container button go to a
                                                                                // FragmentClickListener built with this fragment and
                                                                                // the value 11.
                                                                                binding.container.setOnClickListener(
                                                                                    FragmentClickListener(
                                                                                        this,
                                                                                        11
                                                                                    )
                                                                                )

                                                                                // Navegação principal
                                                                                val navHostFragment =
                                                                                    requireActivity().supportFragmentManager
                                                                                        .findFragmentById(
                                                                                            2131362536
                                                                                        ) as NavHostFragment
                                                                                // The NavHostFragment is looked up in the activity's
                                                                                // fragment manager rather than this fragment's, so
                                                                                // the activity must already host it under that ID;
                                                                                // if it is absent, the cast of null throws.
                                                                                val navController =
                                                                                    navHostFragment.navController

                                                                                // Botões para navegação
                                                                                binding.headerView.setOnClickListener(
                                                                                    NavigateClickListener(navController, 0)
                                                                                )
                                                                                // headerView and coinsText share one NavController
                                                                                // and differ only in the index handed to
                                                                                // NavigateClickListener, 0 and 1.
                                                                                binding.coinsText.setOnClickListener(
                                                                                    NavigateClickListener(navController, 1)
                                                                                )

                                                                                // The spans are laid over a copy of the text that
                                                                                // nameText received from the inflated layout, so the
                                                                                // clickable ranges depend on that text.
                                                                                val text =
                                                                                    binding.nameText.text.toString()
                                                                                val spannable =
                                                                                    android.text.SpannableString(
                                                                                        text
                                                                                    )

                                                                                val termsClick =
                                                                                    LinkClickSpan(
                                                                                        this,
                                                                                        0
                                                                                    )
                                                                                val privacyClick =
                                                                                    LinkClickSpan(
                                                                                        this,
                                                                                        1
                                                                                    )

                                                                                // Offsets are fixed and end-exclusive: characters 0
                                                                                // to 13 go to termsClick and 16 to 40 go to
                                                                                // privacyClick, leaving 14 and 15 plain. setSpan
                                                                                // throws IndexOutOfBoundsException if the text is
                                                                                // shorter than 41 characters, so any change to that
                                                                                // text must keep these ranges in step.
                                                                                spannable.setSpan(
                                                                                    termsClick,
                                                                                    0,
                                                                                    14,
                                                                                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                                                                )

                                                                                // The two spans are separate LinkClickSpan objects
                                                                                // for this fragment, told apart only by index 1 here
                                                                                // versus 0 above.
                                                                                spannable.setSpan(
                                                                                    privacyClick,
                                                                                    16,
                                                                                    41,
                                                                                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                                                                )

                                                                                // The SpannableString replaces the original text,
                                                                                // and without the LinkMovementMethod set next, the
                                                                                // TextView would not pass taps on to the click
                                                                                // spans.
                                                                                binding.nameText.text =
                                                                                    spannable
                                                                                binding.nameText.movementMethod =
                                                                                    android.text.method.LinkMovementMethod.getInstance()
                                                                                // The returned view is the same ConstraintLayout
                                                                                // that was inflated, now reached through the
                                                                                // binding.
                                                                                return binding.root
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into its
        // package:type/entry name for the message, and it throws Resources.NotFoundException if
        // the ID is unknown.
        val missingId: String =
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingViewId))
        throw NullPointerException(missingId)
    }

    /**
     * Runs on every resume, so each time it fetches both view models again, replaces their
     * sessions with fresh instances and resubscribes the callbacks.
     */
    public override fun onResume() {
        super.onResume()
        // Called with the fixed name "signup" on every resume, so it runs again each time the user
        // comes back to this screen.
        UiUtils.logScreenView(requireActivity(), "signup")

        // UserSession and ProfileSession are both names for app.auth.UserSession, so each view
        // model gets its own new instance of the same type, built from the activity and
        // MainActivity.prefs.
        val session =
            UserSession(getActivity(), MainActivity.prefs)
        val hostActivity: FragmentActivity = requireActivity()
        val store = hostActivity.viewModelStore
        val factory = hostActivity.defaultViewModelProviderFactory
        // Both the store and the factory passed here come from the host activity, not the
        // fragment.
        val extras = androidx.privacysandbox.ads.adservices.java.internal.a_2.f(
            hostActivity,
            store,
            "store",
            factory,
            "factory"
        )
        val viewModelProvider =
            com.yubico.yubikit.core.a_2.j(extras, "defaultCreationExtras", store, factory, extras)

        val viewModelClass = AuthViewModel::class
        val viewModelClassCanonicalName = viewModelClass.qualifiedName
        // qualifiedName is null for local and anonymous classes, and the key below needs a name,
        // so such a class is refused with IllegalArgumentException.
        if (viewModelClassCanonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString())
        }
        // The key copies the default key that AndroidX ViewModelProvider builds when asked by
        // class alone, so code asking the same store by class should get the same instance.
        loginViewModel =
            viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(
                    viewModelClassCanonicalName
                ),
                viewModelClass.java
            )
        // Overwrites the session set on the previous resume.
        loginViewModel!!.session = session

        // Each observe call wraps a new RegisterResultCallback, so without clearing first, every
        // resume would add another observer and callbacks would fire once per past resume.
        loginViewModel!!.getResultLiveData().removeObservers(this)
        loginViewModel!!.messageLiveData.removeObservers(this)
        loginViewModel!!.errorLiveData.removeObservers(this)
        // The three streams get callbacks for this fragment with indices 0 for the result, 1 for
        // messages and 2 for errors; the signupViewModel result below uses 3.
        loginViewModel!!.getResultLiveData()
            .observe(this, ObserverAdapter(5, RegisterResultCallback(this, 0)))
        loginViewModel!!.messageLiveData
            .observe(this, ObserverAdapter(5, RegisterResultCallback(this, 1)))
        loginViewModel!!.errorLiveData
            .observe(this, ObserverAdapter(5, RegisterResultCallback(this, 2)))

        // Repeats the same steps for ProfileCompatViewModel, with its own session instance and a
        // single observed stream.
        val session_three =
            ProfileSession(getActivity(), MainActivity.prefs)
        val profileActivity: FragmentActivity = requireActivity()
        val profileStore = profileActivity.viewModelStore
        val profileFactory = profileActivity.defaultViewModelProviderFactory
        val profileExtras = androidx.privacysandbox.ads.adservices.java.internal.a_2.f(
            profileActivity,
            profileStore,
            "store",
            profileFactory,
            "factory"
        )
        val profileViewModelProvider =
            com.yubico.yubikit.core.a_2.j(
                profileExtras,
                "defaultCreationExtras",
                profileStore,
                profileFactory,
                profileExtras
            )

        val profileViewModelClass = ProfileCompatViewModel::class
        val profileViewModelClassName = profileViewModelClass.qualifiedName
        if (profileViewModelClassName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString())
        }
        signupViewModel =
            profileViewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(
                    profileViewModelClassName
                ),
                profileViewModelClass.java
            )
        signupViewModel!!.session = session_three

        // Cleared before observing for the same reason as the login streams.
        signupViewModel!!.resultLiveData.removeObservers(this)
        signupViewModel!!.resultLiveData
            .observe(this, ObserverAdapter(5, RegisterResultCallback(this, 3)))
    }

    /**
     * Each removal has its own try, so a failure on one stream does not skip the others and the
     * exception is only printed; one such failure is the NullPointerException from !! when
     * onResume never ran.
     */
    public override fun onStop() {
        super.onStop()
        try {
            loginViewModel!!.getResultLiveData().removeObservers(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            loginViewModel!!.messageLiveData.removeObservers(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            loginViewModel!!.errorLiveData.removeObservers(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            signupViewModel!!.resultLiveData.removeObservers(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
