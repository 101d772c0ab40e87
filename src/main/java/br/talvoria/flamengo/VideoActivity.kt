/*
 * Shows video content in a WebView screen started with an "extra" bundle. onCreate reads either a
 * push payload, which gives an id and defers the page, or a direct link with an exclusivity flag.
 * It then configures the web view and loads the link only outside push mode and only when a
 * network is active. In push mode, initViewModel shows the overlay, hides the web view and asks
 * the view model to load a profile, whose results go to a ScreenUpdateObserver. Finished async
 * operations are repackaged as Messages for handler.
 */
package br.talvoria.flamengo

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.audio.I_2
import app.sidemenu.callbacks.DispatchRunnable
import handlers.HandlerCallback
import app.callbacks.ActivityClickListener
import app.ui.observers.ScreenUpdateObserver
import org.json.JSONObject
import app.auth.UserSession
import utils.AsyncOperation
import account.AccountViewModel as AuthViewModel
import app.feed.PageWebViewClient
import app.feed.VideoChromeClient

class VideoActivity : MainActivity(), AsyncOperation.IAsyncOpCallback {

    // b: web view, c: back button, d: progress overlay
    lateinit var views: I_2

    var isExclusive: Boolean = false
    var link: String? = ""
    /**
     * True when the extras carry a "push" key; it switches between the direct-link path and the
     * profile-loading path.
     */
    var isPush: Boolean = false
    @JvmField var isStarted: Boolean = false
    /**
     * -1 means no id was supplied; onCreate tries the push extras first, then the top-level intent
     * extra.
     */
    @JvmField var videoId: Int = -1

    lateinit var viewModel: AuthViewModel

    /**
     * Messages from onOperationComplete are handled by this callback on the looper of the thread
     * that constructs the activity.
     */
    val handler: Handler = Handler(HandlerCallback(this, 23))

    companion object {
        const val ZERO = 0
    }

    override fun initViewModel() {
        val session = UserSession(activity, prefs)
        viewModel = ViewModelProvider(activity).get(AuthViewModel::class.java)
        viewModel.session = session
        viewModel.getResultLiveData()
            .observe(this, ScreenUpdateObserver(this, 8))

        // Reads isPush, so it only has an effect once onCreate has parsed the extras.
        if (isPush) {
            (views.d as View).visibility = View.VISIBLE
            (views.b as WebView).visibility = View.GONE
            viewModel.loadProfile()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_video)
        views = I_2(27, false).apply {
            b = findViewById<WebView>(R.id.wv_activity_video)
            c = findViewById<View>(R.id.iv_activity_video_back_button)
            d = findViewById<View>(R.id.progress_overlay_activity_video)
        }


        val extras = intent.extras?.getBundle("extra")
        if (extras != null) {
            if (extras.containsKey("push")) {
                isPush = true
                videoId = extras.getInt("id", -1)
            } else {
                link = extras.getString("link")
                isExclusive = extras.getBoolean("isExclusivo")
            }
        } else {
            finish()
        }
        // Non-push launches, or push extras without an id, fall back to an "id" extra on the
        // intent itself.
        if (videoId == -1) {
            videoId = intent.getIntExtra("id", -1)
        }

        // Posted only on a fresh start, so it is not repeated when the activity is recreated from
        // saved state.
        if (bundle == null) {
            (views.b as WebView).post(DispatchRunnable(this, 5))
        }


        // FLAG_SECURE keeps exclusive content out of screenshots and non-secure displays.
        if (isExclusive) {
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        (views.d as View).findViewById<View>(R.id.overlay_progress)!!.setBackgroundColor(Color.parseColor("#30000000"))
        (views.c as View).setOnClickListener(ActivityClickListener(this, 3))
        (views.b as WebView).settings.setJavaScriptEnabled(true)
        (views.b as WebView).settings.setDomStorageEnabled(true)
        (views.b as WebView).settings.setBuiltInZoomControls(true)
        (views.b as WebView).settings.setSupportZoom(false)
        (views.b as WebView).settings.setBuiltInZoomControls(false)
        (views.b as WebView).settings.setDisplayZoomControls(false)
        (views.b as WebView).settings.setAllowFileAccess(false)
        (views.b as WebView).setWebViewClient(PageWebViewClient(this, 5))
        (views.b as WebView).setWebChromeClient(VideoChromeClient(this, 3))


        if (!isPush) {
            loadPageIfConnected()
        }
    }

    fun loadPageIfConnected() {
        val connectivityManager =
            getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetworkInfo = connectivityManager!!.activeNetworkInfo
        // With no active network the web view is hidden and nothing is loaded; nothing here
        // retries.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            (views.b as WebView).setVisibility(View.GONE)
        } else {
            (views.b as WebView).loadUrl(link!!)
        }
    }

    override fun onOperationComplete(opId: Int, response: JSONObject?, success: Boolean) {
        val message = Message()
        val data = Bundle()
        data.putInt("opId", opId)
        // A null response is stored as the text "null", because Kotlin's toString on a null
        // reference returns that.
        data.putString("response", response.toString())
        data.putBoolean("success", success)
        message.setData(data)
        handler.sendMessage(message)
    }

    override fun stopPolling() {
        try {
            // Drops every observer this activity registered; the catch also absorbs the error
            // raised when the lateinit viewModel was never set.
            viewModel.getResultLiveData().removeObservers(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
