/*
 * Runs the launch screen. onCreate hides the system bars, locks portrait, may drop a saved
 * session, creates the shared PreferencesStore, starts the intro video, fetches Firebase Remote
 * Config and, with an active network, asks for the version config; without one it shows an offline
 * message. Version results, whether from the network or the cache, come back through
 * onOperationComplete, which repacks them into a Message for mainHandler so HandlerCallback
 * handles them from the message queue. onResume attaches SplashObserver to the user, status and
 * config LiveData and onStop removes them. handleLaunchIntent and parsePushIntent route the launch
 * to StartMenuActivity, and openAzureSso opens the SSO screen instead.
 */
package br.talvoria.flamengo

import account.AccountData
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.D_2
import androidx.media3.exoplayer.l
import androidx.media3.exoplayer.z_2
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import binding.SplashViews
import app.callbacks.CallbackAdapter
import app.callbacks.PlayerEventListener
import app.callbacks.SplashClickListener
import app.callbacks.SplashObserver
import app.callbacks.SplashTask
import com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.twitter.sdk.android.tweetcomposer.UiUtils
import features.azure_sso.ui.screens.StartAzureSSOScreen
import handlers.HandlerCallback
import app.bridge.VersionFetcher
import app.color.CompositeCallback
import app.photo.ApiConfig
import app.photo.JsonValidateCallback
import app.ui.tracking.ConfigTaskAdapter
import app.util.AppHelper
import helpers.AppState
import helpers.LoadingIndicator
import java.util.Arrays
import logging.Loggers
import models.user.UserModel
import gb.ApiRequest
import org.json.JSONObject
import repository.UserRepository
import userdata.UserResultCallback
import userdata.UserViewModel
import utils.AsyncOperation.IAsyncOpCallback

class SplashActivity : AppCompatActivity(), IAsyncOpCallback {
    companion object {
        /**
         * Kept in the companion so other classes can reach it; it is set in onCreate, and each
         * storage!! elsewhere in this class throws if onCreate has not run yet.
         */
        @JvmField var storage: PreferencesStore? = null
    }

    /**
     * Assigned in onCreate before setupVideoPlayer, which reads playerView from it; any earlier
     * access throws.
     */
    lateinit var views: SplashViews
    var viewModel: UserViewModel? = null
    /**
     * Read back from storage in checkLoginAndToken; saveGcmToken writes it to both the user data
     * and storage.
     */
    var gcmToken: String = ""
    @JvmField var pushEnabled = false
    @JvmField var player: z_2? = null
    /**
     * Built with the activity on the main thread, so its messages are processed on the main looper
     * by HandlerCallback.
     */
    val mainHandler = Handler(HandlerCallback(this, 22))

    /**
     * Even the cached path, which calls this synchronously, goes through the message queue, so its
     * result is handled only after the current call chain has returned.
     */
    override fun onOperationComplete(opId: Int, response: JSONObject?, success: Boolean) {
        val msg = Message()
        val bundle = Bundle()
        bundle.putInt("opId", opId)
        // A missing response is stored as a null string, which the handler has to allow for.
        bundle.putString("response", response?.toString())
        bundle.putBoolean("success", success)
        msg.data = bundle
        mainHandler.sendMessage(msg)
    }

    fun saveGcmToken() {
        AppHelper.getUserData().setGcm(gcmToken)
        storage!!.F("prts_gcm_token", gcmToken)
    }

    /**
     * forceNetworkCall true always goes to requestVersion. With false, doInstantClick true uses the
     * cached version response if there is one, or else sends a getVersion request directly. Both
     * flags false also go to requestVersion. Every path reports back to this activity with opId 1.
     */
    fun loadVersionConfig(forceNetworkCall: Boolean, doInstantClick: Boolean) {

        var forceLoadTwitter = forceNetworkCall

        if (forceLoadTwitter) {
            MyApplication.getAppSettings().requestVersion(this, 1, this)
        } else {
            if (doInstantClick) {
                val instance = MyApplication.getAppSettings()
                // A null payload means no cached version response; a non-null payload that is not
                // a JSONObject makes this cast throw.
                val cachedResponse: JSONObject? = instance.payload as JSONObject?
                if (cachedResponse == null) {

                    // The request posts the device info from VersionFetcher to getVersion and sets
                    // operationCode 1 and this activity as operationCallback, so its answer
                    // reaches onOperationComplete.
                    val apiRequest = ApiRequest(this, 3)
                    apiRequest.baseUrl = ApiConfig.apiBaseUrl
                    apiRequest.acceptedStatusCodes = Arrays.asList(*VersionFetcher.retryStatusCodes())
                    apiRequest.validateCallback = JsonValidateCallback(instance, 2)
                    apiRequest.jsonBody = VersionFetcher.buildDeviceInfo(this).toString()
                    apiRequest.operationCode = 1
                    apiRequest.operationCallback = this

                    apiRequest.sendPostRequest("getVersion")

                } else {
                    // The cached response is replayed with the settings' enabled flag as the
                    // success value.
                    onOperationComplete(1, cachedResponse, instance.enabled)
                }
            } else {
                MyApplication.getAppSettings().requestVersion(this, 1, this)
            }
        }
    }

    /**
     * With launch extras, the user is resolved at once from local storage through
     * repository.callback; without them, loadUser(true) loads it. In both cases the stored token
     * is read back afterwards, and a Firebase token is requested only when Play Services are
     * available.
     */
    fun checkLoginAndToken() {
        val extras = getIntent().extras
        if (extras != null) {
            val model = viewModel!!
            val repository = model.repository!!
            // The callback must be set here because both onResult calls below dereference it with
            // !!.
            repository.callback = UserResultCallback(model)
            // Restore the saved user, or the temporary one, from local storage
            val preferences = repository.storage as PreferencesStore
            if (preferences.z("prts:user:11FsERsC$*sdaQ!2") || preferences.z("prts:usertemporary:11FsERsC$*sdaQ!2")) {
                // A user already held by the repository is kept and not parsed again.
                if (repository.user == null) {
                    val sharedPreferences: SharedPreferences =
                        (repository.activity as Activity).getSharedPreferences("prts_temporary", Context.MODE_PRIVATE)
                    // The prts_temporarylogin_data flag chooses which of the two stored strings is
                    // parsed into a UserModel.
                    repository.user = Gson().fromJson(
                        if (sharedPreferences.getBoolean("prts_temporarylogin_data", false))
                            preferences.A("prts:user:11FsERsC$*sdaQ!2", "")
                        else
                            preferences.A("prts:usertemporary:11FsERsC$*sdaQ!2", ""),
                        UserModel::class.java
                    )
                }
                repository.callback!!.onResult(repository.buildResult(repository.user, true))
            } else {
                // Neither stored key exists, so the callback receives null instead of a result.
                repository.callback!!.onResult(null)
            }
        } else {
            viewModel!!.loadUser(true)
        }
        gcmToken = storage!!.A("prts_gcm_token", "")

        val isDefaultPlayServicesAvailable =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) == 0

        if (!isDefaultPlayServicesAvailable) {
            return
        }

        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener(CallbackAdapter(this, 8) as com.google.android.gms.tasks.OnCompleteListener<String>)
    }

    /**
     * Each value comes from the link's query when a link is present, otherwise from extras.
     * Example: no link and extras with "t" stored as the string "7": getInt finds no int and gives
     * 0, and the string fallback then yields t = 7.
     */
    fun parsePushIntent(extras: Bundle?, data: Uri?) {
        val bundle = Bundle()

        var id = (extras?.getInt("idPush", 0) ?: 0)

        var t = 0
        if (data == null) {
            t = (extras?.getInt("t", 0) ?: 0)
        } else if (data.getQueryParameter("t") != null) {
            t = data.getQueryParameter("t")!!.toIntOrNull() ?: 0
        }

        // Push extras may carry the numbers as strings
        if (id == 0 && extras != null) {
            id = extras.getString("idPush", "0").toIntOrNull() ?: 0
        }

        // This fallback also runs for link launches, so a link with no usable t still takes t from
        // string extras.
        if (t == 0 && extras != null) {
            t = extras.getString("t", "0").toIntOrNull() ?: 0
        }

        bundle.putInt("t", t)
        bundle.putInt("idPush", id)


        bundle.putBoolean("background", true)
        var url: String? = ""
        var embed: String? = ""

        var v = 0
        var parsedV = -1
        try {
            if (data == null) {
                v = extras?.getInt("v", -1) ?: 0
                if (v == -1) {
                    v = extras?.getString("v", "-1")?.toIntOrNull() ?: -1
                }
            } else if (data.getQueryParameter("v") != null) {
                // A non-numeric v in the link becomes -1; a link with no v at all is also set to
                // -1 just below.
                v = data.getQueryParameter("v")!!.toIntOrNull() ?: -1
            } else {
                v = -1
            }
            parsedV = v

            if (data == null) {
                url = extras?.getString("url", "")
            } else if (data.getQueryParameter("url") != null) {
                url = data.getQueryParameter("url")
            }

            if (data == null) {
                embed = extras?.getString("embed", "")
            } else if (data.getQueryParameter("embed") != null) {
                embed = data.getQueryParameter("embed")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // A failure before parsedV was assigned leaves v at -1.
            v = parsedV
        }

        bundle.putInt("v", v)
        bundle.putString("url", url)
        bundle.putString("embed", embed)

        // handleLaunchIntent sets this flag just before calling here, so launches coming from it
        // always navigate.
        if (AppState.launched) {
            val i = Intent(this, StartMenuActivity::class.java)

            val startMenuArgs = Bundle()
            // The push values are nested under pushBundle instead of being merged into the
            // top-level extras.
            startMenuArgs.putBundle("pushBundle", bundle)
            startMenuArgs.putInt("screenKey", 4)

            i.putExtras(startMenuArgs)

            // CLEAR_TASK together with NEW_TASK clears the existing task, so StartMenuActivity
            // becomes its root, and finish then closes the splash.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            startActivity(i)
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val systemUIVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        window.decorView.systemUiVisibility = systemUIVisibility

        setContentView(2131558463)

        if (intent != null && (intent.hasExtra("1000") or intent.hasExtra("1002"))) {
            // This forced version request runs before the session check, storage setup and view
            // binding that follow.
            loadVersionConfig(true, false)
        }

        try {
            // The stored value goes through parseBoolean, so anything but "true" (any case) resets
            // the login state (the saved user is forgotten) and clears AppState.
            if (MainActivity.prefs.z("keep_con_92sJf9238S")) {
                val b = java.lang.Boolean.parseBoolean(
                    MainActivity.prefs.A(
                        "keep_con_92sJf9238S",
                        java.lang.String.valueOf(false)
                    )
                )
                if (!b) {
                    AccountData.loginState = 0
                    MainActivity.prefs.G("prts:user:11FsERsC$*sdaQ!2")
                    MainActivity.prefs.G("prts:usertemporary:11FsERsC$*sdaQ!2")
                    MainActivity.prefs.G("prts_rserver")
                    AppState.clear(this)
                }
            }
        } catch (e: Exception) {
            // A missing or unreadable preference leaves the session as it is
        }

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // storage is created here, ahead of onResume and every other method that dereferences it.
        storage = PreferencesStore(applicationContext)

        FirebaseMessaging.getInstance().token.addOnCompleteListener(CompositeCallback(9))

        // The views are bound before setupVideoPlayer, because it attaches the player to
        // playerView.
        views = SplashViews(10)
        findViewById<LinearLayout>(2131362276)
        findViewById<ImageView>(2131362751)
        views.messageText = findViewById<TextView>(2131362960)
        views.errorLayout = findViewById<LinearLayout>(2131362050)
        views.actionButton = findViewById<Button>(2131362672)
        views.playerView = findViewById<PlayerView>(2131362615)
        views.rootLayout = findViewById<ConstraintLayout>(2131362220)

        // The SplashTask runnable is handed on to the player's event listener.
        setupVideoPlayer(false, SplashTask(this, 2))

        (views.actionButton as Button).setOnClickListener(SplashClickListener(this, 1))

        // Only a MyApplication context is supported; any other context makes onCreate throw and
        // the activity fails to start.
        if (applicationContext is MyApplication) {
            val remoteConfigHandler = (applicationContext as MyApplication).handler!!
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // Remote values are fetched at most once per hour (3600 s), and each fetch is given up
            // after 60 s.
            val settings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .setFetchTimeoutInSeconds(60L)
                .build()
            remoteConfig.setConfigSettingsAsync(settings)
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(ConfigTaskAdapter(17, remoteConfigHandler, remoteConfig) as com.google.android.gms.tasks.OnCompleteListener<Boolean>)

            Loggers.main.log()
        } else {
            throw Exception("Failed to retrieve custom remote config class.")
        }

        AppState.currentActivity = this

        // activeNetworkInfo is null when no default network exists, which also leads to the
        // offline branch.
        val activeNetwork = (getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo

        if (activeNetwork != null && activeNetwork.isConnected) {
            loadVersionConfig(false, false)
        } else {
            LoadingIndicator.state
            (views.messageText as TextView).text = "Sem internet"
            (views.messageText as TextView).setOnClickListener(SplashClickListener(this, 0))
            (views.errorLayout as LinearLayout).visibility = View.VISIBLE
        }
    }

    /**
     * A new repository is built on every resume and set on the same view model. onStop removes the
     * user, status and config observers, and they are attached again here.
     */
    public override fun onResume() {
        super.onResume()
        UiUtils.logScreenView(this, "splash")
        val factory = UserRepository(this, storage)
        viewModel = ViewModelProvider(this)[UserViewModel::class.java]
        viewModel?.repository = (factory)

        viewModel!!.getUserData().observe(this, SplashObserver(this, 0))

        viewModel!!.statusData.observe(this, SplashObserver(this, 1))

        viewModel!!.configData.observe(this, SplashObserver(this, 2))
    }

    /**
     * Each removal has its own try, so a failure in one does not skip the others; before the first
     * onResume viewModel is null and each !! throws into its catch.
     */
    public override fun onStop() {
        super.onStop()
        try {
            viewModel!!.getUserData().removeObservers(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            viewModel!!.configData.removeObservers(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            viewModel!!.statusData.removeObservers(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * AppState.launched is cleared and the user id is written to storage before the SSO screen
     * opens as the root of a cleared task.
     */
    fun openAzureSso() {
        AppState.launched = false
        storage!!.F("user_id", AccountData.userId.toString())

        val intent = Intent(this, StartAzureSSOScreen::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Any extras at all, or a link (an app_link_uri string or the intent's data), send the launch
     * through parsePushIntent.
     * Otherwise StartMenuActivity opens as a new task.
     */
    fun handleLaunchIntent() {
        val e = getIntent().extras
        // An app_link_uri extra takes precedence over the intent's own data.
        val data: Uri? = if (getIntent().hasExtra("app_link_uri")) {
            Uri.parse(getIntent().getStringExtra("app_link_uri"))
        } else {
            getIntent().data
        }

        val hasPushExtras = e != null
        val isApplinkInvoke = data != null
        val isUserLinked = hasPushExtras || isApplinkInvoke

        AppState.launched = true

        if (isUserLinked) {
            parsePushIntent(e, data)
        } else {
            // The splash finishes before StartMenuActivity is started.
            finish()
            val i = Intent(this, StartMenuActivity::class.java)

            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            startActivity(i)
        }
    }

    /**
     * A null enableBackgroundVolume throws at the !! below. The two branches differ only in the
     * arguments used to build the player, and the true branch also sets a flag on its renderers
     * factory.
     */
    fun setupVideoPlayer(
        enableBackgroundVolume: Boolean?,
        callback: Runnable?
    ) {
        if (enableBackgroundVolume!!) {
            val renderersFactory = androidx.media3.exoplayer.j_2(this)
            renderersFactory.c = true
            val builder = androidx.media3.exoplayer.n_2(this, l(renderersFactory, 5), l(this, 2))
            androidx.media3.common.util.a_2.k(!builder.s)
            builder.s = true
            player = z_2(builder)
        } else {
            val builder = androidx.media3.exoplayer.n_2(this, l(this, 0), l(this, 1))
            androidx.media3.common.util.a_2.k(!builder.s)
            builder.s = true
            player = z_2(builder)
        }
        (views.playerView as PlayerView).setPlayer(player)
        (views.playerView as PlayerView).setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)

        val mediaItem: D_2 =
            D_2.a("android.resource://" + packageName + "/2131951623")
        // The callback passed in is wrapped in the player event listener, so it runs from player
        // events and not at once.
        player!!.x.a(PlayerEventListener(this, callback))
        player!!.g2(mediaItem)
        player!!.p1(0)
        player!!.p()
        player!!.B()
    }
}
