/*
 * Shows a signup form. onCreateView looks up the form's views, attaches input masks, click and
 * selection listeners, fills the position spinner and makes two ranges of the terms text
 * clickable. onShow takes three activity-scoped view models, gives two of them a session built
 * from MainActivity.prefs and observes four LiveData streams. onHide removes those observers
 * again. Observers, listeners and spans are each built with this fragment and an int argument.
 */
package fragments

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.auth.UserSession as ProfileSession
import account.AccountViewModel as AuthViewModel
import extra.ExtraViewModel
import app.photo.MaskTextWatcher
import profile.ProfileCompatViewModel
import app.auth.UserSession
import br.talvoria.flamengo.MainActivity
import com.twitter.sdk.android.tweetcomposer.UiUtils

class SignupFragment : LazyLoadFragment() {

    lateinit var signupModel: AuthViewModel

    lateinit var registerModel: ProfileCompatViewModel

    lateinit var authModel: ExtraViewModel

    lateinit var views: FormViews

    @JvmField var initialized = false

    /**
     * The two sessions are separate instances of the same UserSession type, imported under two
     * names and both built from the same prefs; each model gets its own instance.
     */
    override fun onShow() {
        val session = UserSession(hostActivity, MainActivity.prefs)
        signupModel = ViewModelProvider(requireActivity())[AuthViewModel::class.java]
        signupModel.session = session
        // Three observers go on the signup model and one on the register model, with arguments 0
        // to 3; onHide removes all four.
        signupModel.resultLiveData.observe(this, SignupObserver(this, 0))
        signupModel.successLiveData.observe(this, SignupObserver(this, 1))
        signupModel.errorLiveData.observe(this, SignupObserver(this, 2))
        val profileSession = ProfileSession(hostActivity, MainActivity.prefs)
        registerModel = ViewModelProvider(requireActivity())[ProfileCompatViewModel::class.java]
        registerModel.session = profileSession
        registerModel.successLiveData.observe(this, SignupObserver(this, 3))
        authModel = ViewModelProvider(requireActivity())[ExtraViewModel::class.java]
    }

    /**
     * Each removal sits in its own try block, so an uninitialized lateinit model, as when onHide
     * runs before onShow, is printed and the later removals still run.
     */
    override fun onHide() {
        try {
            signupModel.resultLiveData.removeObservers(this)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            signupModel.successLiveData.removeObservers(this)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            signupModel.errorLiveData.removeObservers(this)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            registerModel.successLiveData.removeObservers(this)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(2131558583, container, false)
        views = FormViews().apply {
            nameInput = view.findViewById<EditText>(2131362553)
            confirmEmailInput = view.findViewById<EditText>(2131362152)
            confirmPasswordInput = view.findViewById<EditText>(2131362153)
            passwordInput = view.findViewById<EditText>(2131362605)
            emailInput = view.findViewById<EditText>(2131362026)
            saveButton = view.findViewById<Button>(2131362444)
            positionSpinner = view.findViewById<Spinner>(2131362142)
            birthInput = view.findViewById<EditText>(2131362081)
            phoneInput = view.findViewById<EditText>(2131362812)
            cpfInput = view.findViewById<EditText>(2131362070)
            titleText = view.findViewById<TextView>(2131362391)
            cancelButton = view.findViewById<Button>(2131361940)
            containerLayout = view.findViewById<LinearLayout>(2131361941)
            // progressLayout is looked up in the host activity, not in the inflated view, so it
            // comes from the activity's layout.
            progressLayout = hostActivity.findViewById<LinearLayout>(2131362459)
            termsCheckBox = view.findViewById<CheckBox>(2131362027)
        }
        // The activity's tab title is hidden while this screen is shown
        val titleBar = hostActivity.findViewById<TextView>(2131363087)
        // The !! throws if the activity has no such view; nothing in this class makes the title
        // visible again.
        titleBar!!.visibility = View.GONE
        views.confirmEmailInput.addTextChangedListener(OptInTextWatcher(this, 0))
        // Each masked field gets its own watcher with the pattern and the EditText it edits; the
        // CPF pattern holds 11 # placeholders, the birth date 8 and the phone 11.
        views.cpfInput.addTextChangedListener(MaskTextWatcher("###.###.###-##", views.cpfInput))
        views.birthInput.addTextChangedListener(MaskTextWatcher("##/##/####", views.birthInput))
        views.phoneInput.addTextChangedListener(MaskTextWatcher("(##) #####-####", views.phoneInput))
        views.saveButton.setOnClickListener(AuthClickListener(this, 0))
        views.cancelButton.setOnClickListener(AuthClickListener(this, 1))
        views.containerLayout.setOnClickListener(AuthClickListener(this, 2))
        views.positionSpinner.setOnItemSelectedListener(ItemSelectionListener(this, 0))
        views.termsCheckBox.setOnClickListener(AuthClickListener(this, 3))
        // Spinner entries come from a string array resource, shown with a separate item layout
        // resource.
        val adapter = ArrayAdapter(hostActivity, 2131558730, resources.getStringArray(2130903045))
        views.positionSpinner.adapter = adapter
        val text = views.titleText.text.toString()
        val spaned = SpannableString(text)
        // Two clickable parts of the terms text
        val privacy = ClickableLinkSpan(this, 0)
        val terms = ClickableLinkSpan(this, 1)
        // The text must be at least 41 characters long or setSpan throws. The first span covers
        // characters 0 to 13 and the second 16 to 40, leaving characters 14 and 15 plain.
        spaned.setSpan(privacy, 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spaned.setSpan(terms, 16, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        views.titleText.text = spaned
        // LinkMovementMethod is what routes taps on this TextView to any ClickableSpan it carries.
        views.titleText.movementMethod = LinkMovementMethod.getInstance()
        return view
    }

    /**
     * Logs the signup screen view on every resume.
     */
    override fun onResume() {
        super.onResume()
        UiUtils.logScreenView(requireActivity(), "signup")
    }
}
