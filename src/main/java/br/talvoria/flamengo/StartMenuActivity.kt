/*
 * Hosts the main tabbed screen and routes push bundles, deeplinks and menu taps to the screen they
 * name. onCreate binds the bottom bar, builds navigator and reads the launch intent; it then calls
 * setupNavigation, asks for notification permission through permissionHooks, checks Google Play
 * services and registers itself with Koin as the DeeplinkHandler. handleNav, handleDeeplink,
 * handleIntent and activity results turn their input into a Bundle keyed by t and v, and
 * handlePushBundle dispatches it; links of type 29 from handleNav and handleDeeplink are opened
 * without that step. Many targets branch on isInForeground, which onResume and onPause keep up to
 * date: in front a fragment goes through navigator or a bottom sheet, otherwise GenericActivity is
 * started with the fragment's class name. currentTab, isReady and hasPendingIntent are the state
 * these methods share.
 */
package br.talvoria.flamengo

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.g_2
import androidx.appcompat.widget.FragmentsHolderController
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.f_2
import androidx.fragment.app.Fragment as G_2
import androidx.fragment.app.b0_2
import androidx.lifecycle.y_2
import androidx.media3.exoplayer.audio.I_2
import androidx.media3.extractor.j_2
import androidx.recyclerview.widget.RecyclerView
import gb.ApiRequest
import auth.AccountManager
import binding.ViewFinder
import app.callbacks.ActivityClickListener
import app.callbacks.CallbackAdapter as BundleCallback
import app.callbacks.StartMenuDialogListener
import app.callbacks.StartMenuNavListener
import app.callbacks.StartMenuObserver
import app.callbacks.StartMenuPermissionCallback
import callbacks.StartMenuPermissionResult
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.garrevio.commons.http.DeeplinkHandler
import com.garrevio.solsato.model.NavData
import app.photo.AuthCallback
import app.photo.DialogClickListener
import app.photo.ImageLoader2
import app.photo.PermissionRequestFunction
import app.util.AppHelper
import customtabs.TabIntentBuilder
import data.NavData as DeeplinkNavData
import drawables.ResourceCache
import androidx.core.content.res.ResourcesCompat as ResourceCompat
import extra.ExtraViewModel
import features.badges.ui.activity.BadgesCompatActivity
import features.cashback.activities.CashbackActivity
import features.museum.ui.screen.MuseumActivity
import features.profile.ui.activity.ProfileCompatActivity
import features.side_menu.ui.fragments.SideMenuCompatFragment
import fragments.HomeFragment
import fragments.HomeFragmentCallbacks as HomeResultCallback
import fragments.AgendaFragment as MatchesFragment
import fragments.NavDataHandler
import fragments.StartMenuInitFunction
import fragments.VideosFragment
import app.ui2.GamesDialogFragment
import com.google.android.gms.common.GoogleApiAvailability
import app.player.DrawableTintHooks
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.context.GlobalContext
import logging.Logger2
import org.json.JSONException
import org.json.JSONObject
import provider.TakeoverProvider
import state.StateViewModel
import takeover2.TakeoverLauncher
import takeover.TakeoverType as TakeoverScreen
import tickets.TicketsFragment
import app.feed.AppUtils
import app.webview.LinkWebFragment
import app.webview.MainWebFragment

class StartMenuActivity : MainActivity(), DeeplinkHandler {
    /**
     * Both view models are lateinit and are filled by initViewModel. stopPolling wraps each access
     * in its own try, so if one is still unset the other is still handled.
     */
    lateinit var extraViewModel: ExtraViewModel
    lateinit var stateViewModel: StateViewModel
    @JvmField var isReloading: Boolean = false
    /** Set when a push opens the quiz, so the quiz tab honours the pushed quiz id. */
    var quizFromPush = false
    var isInitialized = false
    /**
     * Holds the tab last shown through navigator.d: 1 home, 2 TV, 6 prizes, 8 tickets, 11 menu.
     * Each show method passes whether its own number is already current and only then overwrites
     * it.
     */
    @JvmField var currentTab = 0
    /** Gates of the menu's view models: a screen change, a message may be shown now. */
    @JvmField var canNavigate: Boolean = false
    @JvmField var canShowMessage: Boolean = false
    /**
     * Assigned in onCreate only after every required bottom-bar child has been found. In that
     * method c receives a FrameLayout, d the j_2 built from the FAB and the BottomNavigationView,
     * and b a LinearLayout.
     */
    lateinit var bindings: I_2
    /**
     * Created in onCreate from the fragments container and a StartMenuNavListener. Any use before
     * that point throws UninitializedPropertyAccessException, as Kotlin does for any unset
     * lateinit.
     */
    lateinit var navigator: FragmentsHolderController

    /**
     * isReady becomes true at the end of setupNavigation. Until then handleIntent only sets
     * hasPendingIntent, and setupNavigation replays getIntent() once it is ready.
     */
    var isReady: Boolean = false
    var hasPendingIntent: Boolean = false
    /**
     * True from onCreate and onResume until onPause. The show methods and handlePushBundle use it
     * to choose between placing a fragment here and starting GenericActivity.
     */
    var isInForeground: Boolean = false
    var isPendingUpdate: Boolean = false

    /**
     * Built once in init and used in onCreate and onRequestPermissionsResult. primaryTintIds is
     * the host activity and secondaryTintIds the permissions to check. quaternaryTintIds is the
     * action for the all-granted case, and senaryTintIds is the action that requests the rest.
     */
    val permissionHooks: DrawableTintHooks

    init {
        val hooks = DrawableTintHooks(6)
        hooks.primaryTintIds = this
        val perms = arrayOf<Any>("android.permission.POST_NOTIFICATIONS")
        val list = ArrayList<Any>(1)
        val str = perms[0]
        Objects.requireNonNull<Any>(str)
        list.add(str)
        val immutableList = Collections.unmodifiableList(list)
        // POST_NOTIFICATIONS became a runtime permission in API 33, so it is added only from
        // TIRAMISU on. On older devices nothing is added here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (hooks.secondaryTintIds as ArrayList<Any>).addAll(immutableList)
        }
        // The callbacks come in pairs with index 0 and 1. onCreate invokes senaryTintIds as a
        // two-argument function and quaternaryTintIds as a no-argument one, so those objects must
        // implement those Kotlin function types or the casts there throw.
        hooks.senaryTintIds = StartMenuPermissionCallback(this, 0)
        hooks.quaternaryTintIds = StartMenuPermissionResult(this, 0)
        hooks.quinaryTintIds = StartMenuPermissionCallback(this, 1)
        hooks.tertiaryTintIds = StartMenuPermissionResult(this, 1)
        permissionHooks = hooks
    }

    interface OnBackPressed {
        fun handleBack(): Boolean
    }

    /**
     * In front, navigator.j() runs first when navigator.c is not already a HomeFragment. A fresh
     * HomeFragment then goes to navigator.d and its list is scrolled to the top. The scroll casts
     * navigator.c back to HomeFragment, so a mismatch or views that aren't ready end in the catch
     * and are only printed. In the background, MainActivity.instance must be non-null or the !!
     * throws; it is marked ready before GenericActivity hosts the home fragment.
     */
    fun showHome() {
        if (this.isInForeground) {
            ImageLoader2.logEvent(activity, 15)
            val current = navigator
            if ((current.c as G_2) !is HomeFragment) {
                current.j()
            }
            navigator.d(HomeFragment(), "HomeFragment", "Home", false)
            this@StartMenuActivity.currentTab = 1
            try {
                ((navigator.c as HomeFragment)
                    .views.d as RecyclerView).smoothScrollToPosition(0)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            MainActivity.instance!!.ready = true
            this.startGeneric(HomeFragment::class.java)
        }
    }

    /**
     * Logs event 148 and shows the menu. The last argument to navigator.d is true only when tab 11
     * is already current, so a second tap on the menu passes true. In the background
     * GenericActivity hosts the fragment and currentTab stays unchanged.
     */
    fun showSideMenu() {
        if (this.isInForeground) {
            ImageLoader2.logEvent(activity, 148)
            navigator.d(
                SideMenuCompatFragment(), "SideMenuCompatFragment", "Menu",
                this@StartMenuActivity.currentTab == 11
            )
            this@StartMenuActivity.currentTab = 11
        } else {
            this.startGeneric(SideMenuCompatFragment::class.java)
        }
    }

    /**
     * Follows the showSideMenu pattern with tab 8 and logs no event. Push type 34 reaches it, and
     * so does type 35 with v 1.
     */
    fun showTickets() {
        if (this.isInForeground) {
            navigator.d(
                TicketsFragment(), "TicketsFragment", "Tickets",
                this@StartMenuActivity.currentTab == 8
            )
            this@StartMenuActivity.currentTab = 8
        } else {
            this.startGeneric(TicketsFragment::class.java)
        }
    }

    /**
     * Needs bindings and navigator, which onCreate sets before calling it. It hides the
     * FrameLayout held in bindings.c, wires the bottom navigation and the FAB, and places the
     * first HomeFragment as tab 1. Setting isReady and replaying the launch intent come last, so a
     * push that arrived during onCreate is dispatched only after the home tab exists.
     */
    fun setupNavigation() {

        (bindings.c as FrameLayout).visibility = View.GONE

        ((bindings.d as j_2).b as BottomNavigationView).setOnNavigationItemSelectedListener(
            StartMenuNavListener(this)
        )
        ((bindings.d as j_2).a as FloatingActionButton).setOnClickListener(
            ActivityClickListener(this, 2)
        )


        this.currentTab = 1

        // needsReload below ends up equal to this flag, so it is true only when the launch intent
        // carries a jumpProfile extra.
        val jumpToProfile = intent.hasExtra("jumpProfile")

        val homeFragment = HomeFragment(0)
        homeFragment.items = ArrayList()
        homeFragment.hasMore = true
        homeFragment.needsReload = false
        // The result launcher is registered on the new fragment before navigator.d receives it.
        // AndroidX accepts registerForActivityResult only before a fragment reaches CREATED, so
        // this step cannot move after the fragment is shown.
        homeFragment.resultLauncher = homeFragment.registerForActivityResult(
            b0_2(4),
            HomeResultCallback(homeFragment)
        )

        homeFragment.needsReload = jumpToProfile
        navigator.d(homeFragment, "HomeFragment", "Home", false)

        this.isReady = true
        if (this.hasPendingIntent) {
            this.handleIntent(intent)
        }
    }

    /**
     * GenericActivity receives the target class name under fragment_class and the id under v.
     * startGeneric leaves out v, and startGameGeneric always targets GamesDialogFragment and adds
     * type. A null target throws at the !!.
     */
    fun startGenericWithId(v: Int, target: Class<*>?) {
        val i = Intent(this, GenericActivity::class.java)
        i.putExtra("fragment_class", target!!.name)
        i.putExtra("v", v)
        startActivity(i)
    }

    /**
     * Used by push types 2, 10 and 21 while the activity is in the background, with quiz, pesquisa
     * or palpite as gameType.
     */
    fun startGameGeneric(gameId: Int, gameType: String?) {
        val i = Intent(this, GenericActivity::class.java)
        i.putExtra(
            "fragment_class",
            GamesDialogFragment::class.java.name
        )
        i.putExtra("v", gameId)
        i.putExtra("type", gameType)
        startActivity(i)
    }

    fun startGeneric(target: Class<*>?) {
        val i = Intent(this, GenericActivity::class.java)
        i.putExtra("fragment_class", target!!.name)
        startActivity(i)
    }

    /**
     * Type 29 is a link and is opened here according to embed. With "1" and a non-empty url,
     * NavegadorActivity opens with link and fullScreen. With "3" the url goes to
     * ImageLoader2.openLink, and anything else becomes an ACTION_VIEW intent when url is
     * non-empty. Every other type is repacked as t, fullScreen, link and v, then handed to
     * handlePushBundle. Example: t 13 with v 7 opens ItemLojaActivity with id 7.
     */
    fun handleNav(nav: NavData) {
        if (nav.t == 29) {
            if ("1" == nav.embed) {
                if (!nav.url.isNullOrEmpty()) {
                    val i = Intent(this, NavegadorActivity::class.java)
                    i.putExtra("link", nav.url)
                    i.putExtra("fullScreen", nav.p)
                    startActivity(i)
                }
            } else if ("3" == nav.embed) {
                ImageLoader2.openLink(
                    this,
                    nav.url
                )
            } else {
                if (!nav.url.isNullOrEmpty()) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(java.lang.String.valueOf(nav.url))
                        )
                    )
                }
            }
        } else {
            val extras = AppUtils.createBundle(-1, "idPush")
            extras.putInt("t", nav.t)
            extras.putInt("fullScreen", nav.p)
            extras.putString(
                "link",
                if (!nav.url.isNullOrEmpty()) nav.url else ""
            )

            // -1 means there is no id, and then v is left out. handlePushBundle's getInt("v") then
            // reads 0, and its containsKey checks for types 12, 20, 30, 35 and 36 to 38 all see no
            // v.
            if (nav.v != -1) {
                try {
                    extras.putInt("v", nav.v)
                } catch (ignored: java.lang.Exception) {
                    ignored.printStackTrace()
                }
            }

            this.handlePushBundle(extras)
        }
    }

    /**
     * Nothing is shown when checkVersionCheck is false. Otherwise the positive button runs
     * updateFunction through DialogClickListener, and the negative button gets
     * StartMenuDialogListener with index 1.
     */
    fun confirmDialog(checkVersionCheck: Boolean, updateFunction: Runnable) {
        if (checkVersionCheck) {
            val dialogBuilder = g_2(
                this, 2132082690
            )
            dialogBuilder.a(2132017348)
            dialogBuilder.setPositiveButton(2132017874,
                DialogClickListener(1, this, updateFunction)
            )

            dialogBuilder.setNegativeButton(2132017726,
                StartMenuDialogListener(this, 1)
            )
            val alertDialog =
                dialogBuilder.create()
            alertDialog.show()
        }
    }

    /**
     * Sends apns, allow and os 2 as the JSON body of a POST to setUserApns, and
     * SetUserApnsCallback receives the same allow value. A JSONException while the object is
     * filled is only printed, and the request still goes out with the keys already put.
     */
    fun setUserApns(allow: Int, apns: String?) {

        val obj = JSONObject()
        try {
            obj.put("apns", apns)
            obj.put("allow", allow)
            obj.put("os", 2)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val req = ApiRequest(this)
        req.jsonBody = obj.toString()
        req.successCallback = androidx.media3.exoplayer.SetUserApnsCallback(allow, 2)
        req.sendPostRequest("setUserApns")
    }

    /**
     * This uses the same routing as handleNav, except that the in-app browser also receives
     * header_type 2 and header_tracking 316. A null embed is read as empty. The Int is
     * turned into a string so it can be compared against "1" and "3".
     */
    public override fun handleDeeplink(
        type: Int,
        variant: Int?,
        embed: Int?,
        url: String
    ) {
        val nav = DeeplinkNavData()
        nav.t = type
        // Example: a null variant gives v -1, so the bundle below carries no v. Type 5 with
        // variant 42 instead reaches handlePushBundle with v 42 and opens PerfilAtletaActivity
        // with id 42.
        nav.v = variant ?: -1
        nav.embed = embed?.toString() ?: ""
        nav.url = url
        nav.headerType = 2
        nav.headerTracking = 316

        if (nav.t == 29) {
            if ("1" == nav.embed) {
                if (!nav.url.isNullOrEmpty()) {
                    val i = Intent(this, NavegadorActivity::class.java)
                    i.putExtra("link", nav.url)
                    i.putExtra("fullScreen", nav.p)
                    i.putExtra("header_type", nav.headerType)
                    i.putExtra("header_tracking", nav.headerTracking)
                    startActivity(i)
                }
            } else if ("3" == nav.embed) {
                ImageLoader2.openLink(
                    this,
                    nav.url
                )
            } else {
                if (!nav.url.isNullOrEmpty()) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(java.lang.String.valueOf(nav.url))
                        )
                    )
                }
            }
        } else {
            val extras = AppUtils.createBundle(-1, "idPush")
            extras.putInt("t", nav.t)
            extras.putInt("fullScreen", nav.p)
            extras.putString(
                "link",
                if (!nav.url.isNullOrEmpty()) nav.url else ""
            )

            if (nav.v != -1) {
                try {
                    extras.putInt("v", nav.v)
                } catch (ignored: java.lang.Exception) {
                    ignored.printStackTrace()
                }
            }

            this.handlePushBundle(extras)
        }
    }


    /**
     * The order of steps matters. The static references and the foreground flag are set first, and
     * every required bottom-bar view is found before bindings and navigator exist. The launch
     * intent is read before setupNavigation, so it is deferred and then replayed. A missing view
     * skips all of this and ends in the throw after the lookups.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        MainActivity.startMenu = this
        this.isInForeground = true
        // MainActivity.instance must already be set here, otherwise the !! makes onCreate throw.
        MainActivity.instance!!.ready = true

        val bindings = I_2(25, false)

        val fragmentsView = findViewById<FrameLayout>(R.id.fragments)
        bindings.c = findViewById<FrameLayout>(2131362442)

        val bottomBarView = findViewById<View>(2131361924)

        // Each required child is checked in turn; the id of the first missing one is reported
        var missingId = 2131361876
        if ((ViewFinder.findChild(bottomBarView, 2131361876) as BottomAppBar?) != null) {
            missingId = 2131361923
            if ((ViewFinder.findChild(bottomBarView, 2131361923) as BottomAppBar?) != null) {
                missingId = 2131362218
                val fab = ViewFinder.findChild(bottomBarView, 2131362218) as FloatingActionButton?
                if (fab != null) {
                    missingId = 2131362317
                    if ((ViewFinder.findChild(bottomBarView, 2131362317) as ImageView?) != null) {
                        missingId = 2131362539
                        val bottomNav = ViewFinder.findChild(bottomBarView, 2131362539) as BottomNavigationView?
                        if (bottomNav != null) {
                            val rootLayout = bottomBarView as CoordinatorLayout
                            bindings.d = j_2(fab, bottomNav, false)

                            bindings.b = findViewById<LinearLayout>(2131362728)

                            this.bindings = bindings

                            // Inicializar navigator
                            navigator = FragmentsHolderController(
                                supportFragmentManager, R.id.fragments,
                                StartMenuNavListener(this)
                            )

                            // Back press handler
                            onBackPressedDispatcher.addCallback(BackPressedCallback(this))

                            // Tint da bottom navigation
                            ((bindings.d as j_2).b as BottomNavigationView).itemIconTintList = null

                            MyApplication.getAppSettings().fetchVersionAsync(
                                activity,
                                utils.async.AsyncCall.AsyncCallback { requestCallback.onOperationComplete(1242, it, true) }
                            )

                            // Handle intent inicial
                            handleIntent(getIntent())
                            setupNavigation()

                            // Only the permissions whose f_2.b result is not PERMISSION_GRANTED
                            // are requested. If none remain, quaternaryTintIds runs at once.
                            // Otherwise senaryTintIds gets a PermissionRequestFunction for this
                            // activity along with the missing names.
                            val permHooks = this.permissionHooks
                            val pContext = permHooks.primaryTintIds
                            val hostActivity = pContext as Activity?
                            if (hostActivity != null) {
                                // Verificar quais permissões NÃO estão concedidas
                                val permissionsToRequest = mutableListOf<String>()
                                val permList = permHooks.secondaryTintIds
                                val p = permList as ArrayList<String>
                                for (perm in p) {
                                    if (f_2.b(hostActivity, perm) != PackageManager.PERMISSION_GRANTED) {
                                        permissionsToRequest.add(perm)
                                    }
                                }

                                if (permissionsToRequest.isEmpty()) {
                                    // Todas concedidas - usar quaternaryTintIds
                                    val granted = permHooks.quaternaryTintIds
                                    val grantedAction = granted as Function0<*>
                                    grantedAction.invoke()
                                } else {
                                    // Solicitar permissões - usar senaryTintIds
                                    val callback =
                                        PermissionRequestFunction(hostActivity, 0)
                                    val c = permHooks.senaryTintIds
                                    val permCall = c as Function2<PermissionRequestFunction, List<String>, *>
                                    permCall.invoke(callback, permissionsToRequest)
                                }
                            }

                            val context = applicationContext
                            val apiInstance = GoogleApiAvailability.getInstance()

                            val state: Int = apiInstance.isGooglePlayServicesAvailable(
                                context,
                                GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
                            )

                            // A result other than 0, the success code of GoogleApiAvailability,
                            // shows a one-button notice whose Ok uses StartMenuDialogListener with
                            // index 0. show is wrapped in a try so that a failure to display is
                            // printed and does not abort onCreate.
                            if (state != 0) {
                                val builder = g_2(this, 2132082690)
                                builder.setTitle("")
                                val params = builder.a
                                params.f =
                                    "Google Play Services N\u00e3o encontrado ou desatualizado, instale ou atualize o Google Play Services para continuar recebendo as notifica\u00e7\u00f5es."
                                params.m = true
                                builder.c(
                                    "Ok",
                                    StartMenuDialogListener(this, 0)
                                )
                                val dialog = builder.create()
                                try {
                                    dialog.show()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            // Registra o handler globalmente
                            val koinApp = GlobalContext.getOrNull()
                                ?: throw IllegalStateException("KoinApplication has not been started")

                            koinApp.setProperty("DeeplinkHandler", this)
                            return
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null, because the success path returns above.
        // missingId then names the first child not found. For example, if the FAB and the
        // ImageView were found but the BottomNavigationView was not, it holds the
        // BottomNavigationView's id.
        val res = bottomBarView!!.resources
        val resourceName = res.getResourceName(missingId)
        val message = "Missing required view with ID: $resourceName"
        throw NullPointerException(message)
    }

    override fun onResume() {
        super.onResume()
        this.isInForeground = true
    }

    override fun onPause() {
        super.onPause()
        this.isInForeground = false
    }

    /**
     * The Koin property is removed only while it still points at this instance, checked with ===.
     * This way an older StartMenuActivity being destroyed does not unregister a newer one that
     * registered itself in its own onCreate.
     */
    override fun onDestroy() {
        val koinApp = GlobalContext.getOrNull()
        if (koinApp != null && koinApp.getProperty<Any>("DeeplinkHandler") === this) {
            koinApp.deleteProperty("DeeplinkHandler")
        }
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result goes first to the Fragment in navigator.c; if that cast or call throws, the
        // error is printed and handling continues. Then resultCode 2 sets flagC, and RESULT_OK
        // with data goes to handleIntent. A returning screen can therefore name the next screen by
        // putting screenKey, and pushBundle for key 4, into its result.
        super.onActivityResult(requestCode, resultCode, data)

        try {
            (navigator.c as G_2)
                .onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
        } catch (ignored: java.lang.Exception) {
            ignored.printStackTrace()
        }

        if (resultCode == 2) {
            flagC = true
        } else if (resultCode == RESULT_OK && data != null) {
            this.handleIntent(data)
        }
    }

    /**
     * Each view model is fetched from this activity's viewModelStore under the key AndroidX
     * ViewModelProvider uses by default, DefaultKey: plus the qualified class name. It is
     * therefore the instance ViewModelProvider(this).get(Class) would return, and it survives
     * configuration changes. qualifiedName is null for local or anonymous classes, hence the
     * throw.
     */
    override fun initViewModel() { // Inicializa o ViewModel
        val store = this.viewModelStore
        val factory = this.defaultViewModelProviderFactory
        val creationExtras = this.defaultViewModelCreationExtras
        val provider = com.yubico.yubikit.core.a_2.j(
            creationExtras, "defaultCreationExtras", store,
            factory, creationExtras
        )
        val extraClass = ExtraViewModel::class
        val extraClassName = extraClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        this.extraViewModel =
            provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$extraClassName",
                extraClass.java
            ) as ExtraViewModel
        // Four StartMenuObserver instances are attached through f with this activity as first
        // argument. Index 0 goes to dataUpdates(), 1 to the extra resultData, 2 to the state
        // statusData and 3 to the state resultData. A holder that is still null is first created
        // with y_2, so f is never called on null.
        this.extraViewModel.dataUpdates().f(
            this,
            StartMenuObserver(this, 0)
        )
        val extraModel = this.extraViewModel
        if (extraModel.resultData == null) {
            extraModel.resultData = y_2<Any?>()
        }
        extraModel.resultData!!.f(
            this,
            StartMenuObserver(this, 1)
        )


        val store1 = this.viewModelStore
        val factory1 = this.defaultViewModelProviderFactory
        val creationExtras1 = this.defaultViewModelCreationExtras
        val provider1 = com.yubico.yubikit.core.a_2.j(
            creationExtras1, "defaultCreationExtras",
            store1, factory1, creationExtras1
        )
        val stateClass = StateViewModel::class
        val stateClassName = stateClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val stateModel =
            provider1.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$stateClassName",
                stateClass.java
            ) as StateViewModel
        this.stateViewModel = stateModel
        if (stateModel.statusData == null) {
            stateModel.statusData = y_2<Any?>()
        }
        stateModel.statusData!!.f(
            this,
            StartMenuObserver(this, 2)
        )

        val resultModel = this.stateViewModel
        if (resultModel.resultData == null) {
            resultModel.resultData = y_2<Any?>()
        }
        resultModel.resultData!!.f(
            this,
            StartMenuObserver(this, 3)
        )
    }

    /**
     * Calls j(this) on the resultData of each view model, creating the holder first if it is null.
     * The two blocks are separate try statements, so an exception in the first, such as
     * extraViewModel not yet set, still lets the second run.
     */
    override fun stopPolling() {
        try {
            val extraModel = this.extraViewModel
            if (extraModel.resultData == null) {
                extraModel.resultData = y_2<Any?>()
            }
            extraModel.resultData!!.j(this)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val stateModel = this.stateViewModel
            if (stateModel.resultData == null) {
                stateModel.resultData = y_2<Any?>()
            }
            stateModel.resultData!!.j(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dispatches on t, which defaults to -1 when absent; an unknown t does nothing beyond the
     * steps before the when. Types that take an id read it from v, and getInt returns 0 for a
     * missing v unless a default is given.
     */
    fun handlePushBundle(extras: Bundle) { // Manipulador de PushBundle
        // The intent's extras are first replaced with an empty Bundle. A later handleIntent on the
        // same intent then finds no screenKey, so the push is not dispatched a second time.
        if (this.intent != null && this.intent.extras != null) {
            this.intent.replaceExtras(Bundle())
        }
        val type = extras.getInt("t", -1)
        // The view mark is sent only when both idPush and background are present, and
        // BundleCallback receives this bundle with index 9. It runs in addition to the dispatch
        // below, not instead of it.
        if (extras.containsKey("idPush") && extras.containsKey("background")) {
            val idPush = extras.getInt("idPush")
            val apiRequest = ApiRequest(1, idPush, this)
            apiRequest.appendNullableParam(extras.getInt("idPush"), "idPush")
            apiRequest.successCallback = BundleCallback(extras, 9)
            apiRequest.sendGetRequest("setVisualizouPush")
        }

        when (type) {
            -1004 -> {
                navigator.a(SideMenuCompatFragment(), "SideMenuCompatFragment", "Menu")
            }

            -1003 -> {
                startActivity(Intent(activity, CarteiraTorcedorActivity::class.java))
            }

            -1001 -> {
                val browser = Intent(activity, NavegadorActivity::class.java)
                browser.putExtra(
                    "link",
                    "https://www.fanprogram.example/"
                )
                startActivity(browser)
            }

            // Builds a package: URI from this app's packageName and opens the system details page
            // for it.
            43 -> {
                val settings = Intent()
                settings.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                settings.setData(Uri.fromParts("package", packageName, null))
                startActivity(settings)
            }

            45 -> {
                startActivity(Intent(this, MuseumActivity::class.java))
            }

            1 -> {
                startActivity(Intent(activity, CentralNoticiasActivity::class.java))
            }

            // Types 2, 3, 4, 10 and 21 share one shape. In front, a GamesDialogFragment of quiz,
            // pesquisa or palpite is shown under the tag GameBottomSheet; otherwise
            // GenericActivity hosts it with the same type. Types 2, 10 and 21 also pass v as the
            // game id, while 3 and 4 pass none.
            2 -> { // Quiz
                if (this.isInForeground) {
                    GamesDialogFragment(
                        this, "quiz", extras.getInt("v")
                    ).p(
                        supportFragmentManager,
                        "GameBottomSheet"
                    )
                } else {
                    this.startGameGeneric(extras.getInt("v"), "quiz")
                }
            }

            3 -> { // Pesquisa
                if (this.isInForeground) {
                    GamesDialogFragment(this, "pesquisa")
                        .p(
                            this.supportFragmentManager, "GameBottomSheet"
                        )
                } else {
                    val it = Intent(this, GenericActivity::class.java)
                    it.putExtra("fragment_class", GamesDialogFragment::class.java.name)
                    it.putExtra("type", "pesquisa")
                    startActivity(it)
                }
            }

            4 -> { // Palpite
                if (this.isInForeground) {
                    GamesDialogFragment(this, "palpite")
                        .p(
                            this.supportFragmentManager, "GameBottomSheet"
                        )
                } else {
                    val it = Intent(this, GenericActivity::class.java)
                    it.putExtra("fragment_class", GamesDialogFragment::class.java.name)
                    it.putExtra("type", "palpite")
                    startActivity(it)
                }
            }

            5 -> {
                val it = Intent(this, PerfilAtletaActivity::class.java)
                it.putExtra("id", extras.getInt("v"))
                startActivity(it)
            }

            7 -> {
                if (this.isInForeground) {
                    navigator.a(MatchesFragment(), "AgendaFragment", null)
                } else {
                    this.startGeneric(MatchesFragment::class.java)
                }
            }

            8 -> { // Escalar Time
                val it = Intent(this, EscalarTimeActivity::class.java)
                it.putExtra("id", extras.getInt("v"))
                startActivity(it)
            }

            9 -> {
                startActivity(Intent(this, LojaActivity::class.java))
            }

            10 -> {
                if (this.isInForeground) {
                    GamesDialogFragment(
                        this, "pesquisa", extras.getInt("v")
                    )
                        .p(
                            this.supportFragmentManager, "GameBottomSheet"
                        )
                } else {
                    this.startGameGeneric(extras.getInt("v"), "pesquisa")
                }
            }

            11 -> {
                val it = Intent(activity, PlayerActivity::class.java)
                it.putExtra("push", true)
                it.putExtra("id", extras.getInt("v", -1))
                startActivity(it)
            }

            12 -> {
                // Needs v to be present and not -1, otherwise nothing opens. Type 30 makes the
                // same check.
                if (extras.containsKey("v") && extras.getInt("v") != -1) {
                    val it = Intent(this, MatchHistoryActivity::class.java)
                    it.putExtra("id", extras.getInt("v"))
                    startActivity(it)
                }
            }

            13 -> {
                val it = Intent(this, ItemLojaActivity::class.java)
                it.putExtra("id", extras.getInt("v"))
                startActivity(it)
            }

            14 -> {
                // When AppHelper.isFlaIdFlagSet() is true, profile editing goes through
                // AccountManager.editProfile with AuthCallback index 1. Otherwise
                // EditarPerfilActivity opens.
                if (AppHelper.isFlaIdFlagSet()) {
                    val client = AccountManager.application
                    AccountManager.editProfile(
                        this, AuthCallback(this, 1)
                    )
                } else {
                    startActivity(Intent(this, EditarPerfilActivity::class.java))
                }
            }

            15 -> { // Activity Ranking
                val it = Intent(this, RankingActivity::class.java)
                startActivity(it)
            }

            // Unlike type 7, the agenda here receives -1 and v. In the background, v reaches
            // GenericActivity through startGenericWithId.
            16 -> { // Frame Fragment Agenda
                if (this.isInForeground) {
                    navigator.a(
                        MatchesFragment(
                            -1, extras.getInt("v")
                        ), "AgendaFragment", null
                    )
                } else {
                    this.startGenericWithId(
                        extras.getInt("v"),
                        MatchesFragment::class.java
                    )
                }
            }

            19 -> {
                if (this.isInForeground) {
                    navigator.a(VideosFragment(), "VideosFragment", null)
                } else {
                    this.startGeneric(VideosFragment::class.java)
                }
            }

            // With v present, VideoActivity opens with a nested extra bundle holding push true and
            // the id. If starting it throws, the videos list is shown instead, which is also what
            // happens when v is absent.
            20 -> { // VideoActivity
                if (extras.containsKey("v")) {
                    try {
                        val it = Intent(activity, VideoActivity::class.java)
                        val info = Bundle()
                        info.putBoolean("push", true)
                        info.putInt("id", extras.getInt("v"))
                        it.putExtra("extra", info)

                        startActivity(it)
                    } catch (ignored: java.lang.Exception) {
                        if (this.isInForeground) navigator.a(
                            VideosFragment(),
                            "VideosFragment",
                            null
                        )
                        else this.startGeneric(VideosFragment::class.java)
                    }
                } else {
                    if (this.isInForeground) {
                        navigator.a(VideosFragment(), "VideosFragment", null)
                    } else {
                        this.startGeneric(VideosFragment::class.java)
                    }
                }
            }

            21 -> { // Palpite
                if (this.isInForeground) {
                    GamesDialogFragment(
                        this, "palpite", extras.getInt("v")
                    )
                        .p(
                            this.supportFragmentManager, "GameBottomSheet"
                        )
                } else {
                    this.startGameGeneric(extras.getInt("v"), "palpite")
                }
            }

            24 -> {
                val intent = Intent(activity, NewsActivity::class.java)
                intent.putExtra("id", extras.getInt("v"))
                startActivity(intent)
            }

            25 -> {
                val loja = Intent(activity, LojaTimeActivity::class.java)
                activity.startActivity(loja)
            }

            26 -> {
                val profile = Intent(this, ProfileCompatActivity::class.java)
                startActivity(profile)
            }

            28 -> {
                this.showErrorDialog()
            }

            // Here v is a link mode, not an id. v 1 or embed "1" loads the url in a
            // LinkWebFragment, v 3 or embed "3" opens a custom tab, and anything else becomes an
            // ACTION_VIEW intent. Example: v -1 with embed "3" gives a custom tab, while v 1 with
            // embed "3" still gives the web fragment because that test comes first. A missing or
            // empty url returns before any of this.
            29 -> {
                val linkType = if (extras.containsKey("v")) extras.getInt("v") else -1
                val embed: String? = if (extras.containsKey("embed")) extras.getString("embed") else ""

                val url = if (extras.containsKey("url")) extras.getString("url") else ""

                if (url.isNullOrEmpty()) {
                    return
                }

                if (linkType != 1 && "1" != embed) {
                    if (linkType == 3 || "3" == embed) {
                        val context = activity
                        val headers = JSONObject()
                        val builder = TabIntentBuilder()
                        // The OR with -0x1000000 sets the top byte to 0xFF, so the toolbar colour
                        // is fully opaque whatever alpha the resource has.
                        builder.defaultColors = AppUtils.createBundle(
                            androidx.core.content.ContextCompat.getColor(
                                context, 2131099662
                            ) or -0x1000000,
                            "android.support.customtabs.extra.TOOLBAR_COLOR"
                        )
                        builder.applyDefaults()
                        val builderIntent: Intent = builder.intent
                        builderIntent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false)
                        builderIntent.putExtra(
                            "android.support.customtabs.extra.CLOSE_BUTTON_ICON",
                            BitmapFactory.decodeResource(context.resources, 2131231166)
                        )
                        val tabIntent = builder.build()
                        val launchIntent: Intent = tabIntent.intent
                        // The tab is first pinned to a fixed browser package. If launchUrl throws,
                        // for example because that package is not installed, the package is
                        // cleared and the launch is tried again so that any handler can take it.
                        launchIntent.setPackage("com.android.chrome")
                        launchIntent.addFlags(67108864)
                        val headerBundle = Bundle()
                        val keys = headers.keys()

                        // Each key of headers is copied into headerBundle as a string, and the
                        // bundle is sent as com.android.browser.headers. A key whose value cannot
                        // be read is printed and skipped.
                        while (keys.hasNext()) {
                            val key = keys.next()

                            try {
                                headerBundle.putString(key, headers.getString(key))
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }

                        launchIntent.putExtra("com.android.browser.headers", headerBundle)

                        try {
                            tabIntent.launchUrl(context, Uri.parse(url))
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            launchIntent.setPackage(null)
                            tabIntent.launchUrl(context, Uri.parse(url))
                        }
                    } else {
                        val intent = Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                url
                            )
                        )

                        activity.startActivity(intent)
                    }
                } else {
                    navigator.a(
                        LinkWebFragment(
                            url
                        ), "WebviewFragment", null
                    )
                }
            }

            30 -> {
                if (extras.containsKey("v") && extras.getInt("v") != -1) {
                    val it = Intent(activity, OptInActivity::class.java)
                    try {
                        it.putExtra("v", extras.getInt("v"))
                    } catch (ignored: java.lang.Exception) {
                        ignored.printStackTrace()
                    }
                    // Started for a result with request code 30, so onActivityResult can send
                    // RESULT_OK data through handleIntent.
                    startActivityForResult(it, 30)
                }
            }

            32 -> { // Activity Cashback
                val it = Intent(this, CashbackActivity::class.java)
                // For a result: an action of the cashback screen may name another screen to open.
                startActivityForResult(it, 32)
            }

            33 -> { // Activity Badges
                val it = Intent(activity, BadgesCompatActivity::class.java)
                startActivity(it)
            }

            34 -> {
                this.showTickets()
            }

            // v picks the section. For 0 home, 1 tickets, 3 TV and 4 menu, the tab is switched and
            // then the TakeoverLauncher shows the matching TakeoverScreen with a NavDataHandler
            // and StartMenuInitFunction(1). 2 only shows prizes and returns without a takeover.
            // Any other v, or no v at all, does nothing.
            35 -> {
                if (extras.containsKey("v")) {
                    val currentSection = extras.getInt("v")
                    val launcher =
                        TakeoverProvider.launcher() as TakeoverLauncher

                    when (currentSection) {
                        0 -> {
                            this.showHome()
                            launcher.show(
                                TakeoverScreen.HOME,
                                this.supportFragmentManager,
                                NavDataHandler(8),
                                StartMenuInitFunction(1)
                            )
                        }

                        1 -> {
                            this.showTickets()
                            launcher.show(
                                TakeoverScreen.TICKETS,
                                this.supportFragmentManager,
                                NavDataHandler(1),
                                StartMenuInitFunction(1)
                            )
                        }

                        2 -> {
                            this.showPrizes()
                            return
                        }

                        3 -> {
                            this.showTv()
                            launcher.show(
                                TakeoverScreen.FLA_TV,
                                this.supportFragmentManager,
                                NavDataHandler(2),
                                StartMenuInitFunction(1)
                            )
                        }

                        4 -> {
                            this.showSideMenu()
                            launcher.show(
                                TakeoverScreen.MENU,
                                this.supportFragmentManager,
                                NavDataHandler(3),
                                StartMenuInitFunction(1)
                            )
                        }
                    }
                }
            }

            // All three types reuse SideMenuCompatFragment, given the type itself and v, or -1
            // when v is absent. The fragment goes straight to navigator.a with no isInForeground
            // check.
            36, 37, 38 -> {
                val value = if (extras.containsKey("v")) extras.getInt("v") else -1
                navigator.a(
                    SideMenuCompatFragment(type, value),
                    "SideMenuCompatFragment",
                    "Menu"
                )
            }
        }
    }


    /**
     * Only intents carrying screenKey are dispatched. For screenKey 4 the push sits in the nested
     * pushBundle, which replaces extras; for any other key the intent's own extras are used.
     * Before isReady the bundle is not kept, only hasPendingIntent is set, and setupNavigation
     * later re-reads getIntent(). Without screenKey only a log line is written.
     */
    fun handleIntent(intent: Intent) { // Manipulador de Intent
        var extras = intent.extras

        if (extras != null && extras.containsKey("screenKey")) {
            if (extras.getInt("screenKey") == 4) {
                extras = extras.getBundle("pushBundle")
            }
            if (this.isReady) {
                this.handlePushBundle(extras!!)
            } else {
                this.hasPendingIntent = true
            }
        } else {
            val message = "N\u00e3o foi chamado"
            Logger2.log(arrayOf<Any>(message))
        }
    }

    /**
     * The bottom menu item and the FAB image change before the foreground check, so they change
     * even when prizes open in GenericActivity. In front it logs 305 and shows MainWebFragment(3)
     * as tab 6; otherwise 3 is passed as v.
     */
    fun showPrizes() {
        ((bindings.d as j_2).b as BottomNavigationView).menu.findItem(R.id.controller_findout).setChecked(true)

        val fab = (bindings.d as j_2).a as FloatingActionButton

        val res = this.resources
        val drawableCache = ResourceCache.cache
        fab.setImageDrawable(
            ResourceCompat.getDrawable(
                res,
                R.drawable.icon_premiacoes_ativo, null
            )
        )

        if (this.isInForeground) {
            ImageLoader2.logEvent(
                activity,
                305
            )

            navigator.d(
                MainWebFragment(3), "FlaPrizesFragment", "FlaPrizes"
            , this.currentTab == 6)

            this.currentTab = 6
        } else {
            this.startGenericWithId(3, MainWebFragment::class.java)
        }
    }

    /**
     * Works like showPrizes with MainWebFragment(4), event 254 and tab 2, but leaves the bottom
     * menu and the FAB alone. In the background 4 goes to GenericActivity as v.
     */
    fun showTv() {
        if (this.isInForeground) {
            ImageLoader2.logEvent(
                activity,
                254
            )


            navigator.d(MainWebFragment(4),
                "FlaTvFragment","FlaTv",
                this.currentTab == 2)
            this.currentTab = 2
        } else {
            this.startGenericWithId(4, MainWebFragment::class.java)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 101 is forwarded. The grant results are boxed into a list that matches
        // the permission names by position, for example [POST_NOTIFICATIONS] with [0] when
        // granted, and both lists go to permissionHooks.onRequestPermissionsResult.
        if (requestCode == 101) {
            val results = ArrayList<Int>(grantResults.size)
            for (result in grantResults) {
                results.add(Integer.valueOf(result))
            }
            permissionHooks.onRequestPermissionsResult(Arrays.asList(*permissions), results)
        }
    }

    companion object {
        /** Read by the menu's Java callbacks before they act; neither changes anything. */
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = 0
    }
}
