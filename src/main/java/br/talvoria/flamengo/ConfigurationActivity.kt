/*
 * Shows the settings layout, collects its text views, layout and one row into a LayoutHolder, and
 * sends clicks on that row and two stat rows to ConfigurationClickListener with indexes 0 to 2.
 * initViewModel sets up two view models from this activity's store. The AuthViewModel gets a
 * UserSession, and its result, error code and error LiveData each get a ConfigurationObserver. The
 * ProfileCompatViewModel gets a ProfileRepository, and its result LiveData and iLiveData get two
 * more. stopPolling passes this activity to j on the same five LiveData through the lateinit
 * fields that initViewModel sets, so calling it first throws UninitializedPropertyAccessException.
 */
package br.talvoria.flamengo

import app.auth.UserSession
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import account.AccountViewModel as AuthViewModel
import app.callbacks.ConfigurationClickListener
import app.callbacks.ConfigurationObserver
import fragments.LayoutHolder
import profile.ProfileCompatViewModel
import repository.ProfileRepository

open class ConfigurationActivity : MainActivity() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Initializes and binds the [AuthViewModel] and the [ProfileCompatViewModel]
     * to this activity's lifecycle.
     */
    final override fun initViewModel() {
        val userSession = UserSession(activity, MainActivity.prefs)
        // Kept in a field so stopPolling can reach the same LiveData without another provider
        // lookup.
        mainViewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[AuthViewModel::class.java]
        mainViewModel.apply {
            session = userSession
            // Observer indexes 0 to 4 are distinct across both view models, so each LiveData gets
            // its own ConfigurationObserver instance.
            resultLiveData.f(this@ConfigurationActivity, ConfigurationObserver(this@ConfigurationActivity, 0))
            errorCodeLiveData.f(this@ConfigurationActivity, ConfigurationObserver(this@ConfigurationActivity, 1))
            errorLiveData.f(this@ConfigurationActivity, ConfigurationObserver(this@ConfigurationActivity, 2))
        }.also { viewModel -> viewModel.loadSession(false) }

        // The repository reads the same shared prefs as the session above.
        val profileRepository = ProfileRepository(activity, MainActivity.prefs)
        secondaryViewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[ProfileCompatViewModel::class.java]
        secondaryViewModel.apply {
            repository = profileRepository
            resultLiveData.f(this@ConfigurationActivity, ConfigurationObserver(this@ConfigurationActivity, 3))
            iLiveData().f(this@ConfigurationActivity, ConfigurationObserver(this@ConfigurationActivity, 4))
        }
    }

    // region Components

    lateinit var secondaryViewModel: ProfileCompatViewModel
    lateinit var viewHolder: LayoutHolder
    lateinit var mainViewModel: AuthViewModel
    @JvmField
    var active = false

    // endregion

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        // A local lateinit lets the apply block assign the row and the click wiring use it after
        // the block; reading it while unset would throw.
        lateinit var row: View
        viewHolder = LayoutHolder().apply {
            titleText = findViewById<TextView>(R.id.textView1)
            subtitleText = findViewById<TextView>(R.id.textView2)
            valueText = findViewById<TextView>(R.id.textView3)
            scrollView = findViewById<TextView>(R.id.main)
            goalkeeperPanel = findViewById<TextView>(R.id.textView4)
            dateText = findViewById<TextView>(R.id.textView5)
            statOneRow = findViewById<TextView>(R.id.textView6)
            // The !! makes a missing row1 fail here with a NullPointerException, not later at
            // setOnClickListener.
            row = findViewById(R.id.row1)!!
            statThreeRow = findViewById(R.id.textView7)
            statTwoRow = findViewById<TextView>(R.id.textView8)
            ratingBar = findViewById<LinearLayout>(R.id.linearLayout)
        }

        row.setOnClickListener(ConfigurationClickListener(this, 0))
        (viewHolder.statTwoRow as TextView).setOnClickListener(ConfigurationClickListener(this, 1))
        viewHolder.statThreeRow.setOnClickListener(ConfigurationClickListener(this, 2))
    }

    /**
     * There are no try blocks, so an exception from one call skips every call after it.
     */
    final override fun stopPolling() {
        mainViewModel.resultLiveData.j(this)
        mainViewModel.errorCodeLiveData.j(this)
        mainViewModel.errorLiveData.j(this)
        secondaryViewModel.resultLiveData.j(this)
        secondaryViewModel.iLiveData().j(this)
    }
}
