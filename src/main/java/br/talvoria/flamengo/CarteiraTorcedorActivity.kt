/*
 * Shows the wallet layout, keeps its scroll view, image and button in an I_2 holder, builds a
 * CarrosselItemView over the scroll view and sends button clicks to a ClickDispatcher.
 * initViewModel and stopPolling each ask this activity's view model store for AuthViewModel, so
 * both act on the same instance. initViewModel hands resultLiveData a ScreenUpdateObserver through
 * f and then loads the session. stopPolling passes this activity to j on that same LiveData.
 */
package br.talvoria.flamengo

import app.auth.UserSession
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.audio.I_2
import account.AccountViewModel as AuthViewModel
import app.motion.easing.CarrosselItemView
import app.cashback.ClickDispatcher
import app.ui.observers.ScreenUpdateObserver

open class CarteiraTorcedorActivity : MainActivity() {
    /**
     * Initializes and binds the [AuthViewModel] to this activity's lifecycle.
     */
    final override fun initViewModel() {
        // The session is built on the shared MainActivity.prefs, the same store the other screens'
        // sessions use.
        val userSession = UserSession(activity, MainActivity.prefs)
        // ViewModelProvider returns the instance already held in viewModelStore if there is one,
        // so repeated calls reuse one AuthViewModel.
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[AuthViewModel::class.java].apply {
            session = userSession
            resultLiveData.f(this@CarteiraTorcedorActivity, ScreenUpdateObserver(this@CarteiraTorcedorActivity, 2))
        }.also { v -> v.loadSession(false) }
    }

    // region Components

    lateinit var views: I_2
    lateinit var walletController: CarrosselItemView

    // endregion

    private fun I_2.assign(root: View, image: ImageView, button: Button) {
        b = root
        c = image
        d = button
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)

        views = I_2(24, false).apply {
            assign(
                findViewById(R.id.scrollView)!!,
                findViewById(R.id.imageView)!!,
                findViewById(R.id.button)!!,
            )
        }

        // views.b is set only by assign, with the scrollView, so the ViewGroup cast holds as long
        // as this runs after the block above.
        walletController = CarrosselItemView(activity, views.b as ViewGroup /* scrollView */)
        (views.d as Button).setOnClickListener(ClickDispatcher(this, 21))
    }

    /**
     * Detaches the session observer; initViewModel attaches it again on resume.
     */
    final override fun stopPolling() {
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[AuthViewModel::class.java].resultLiveData.j(this)
    }
}
