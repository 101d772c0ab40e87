/*
 * Home feed fragment whose onShow wires the activity-scoped AuthViewModel to a UserSession and
 * observes its result with HomeObserver, which builds the toolbar, attaches the HomeViewModel
 * observers and requests feed pages. onCreateView inflates the layout, keeps three views in views
 * and connects a RecyclerView to a HomeAdapter that shares the items list. On each show, flags on
 * MainActivity.instance and needsReload decide whether to load the profile, request the balance or
 * reload the session. onHide removes the observers from the four LiveData that this fragment and
 * HomeObserver register.
 */
package fragments

import account.AccountViewModel as AuthViewModel
import account.ProfileResponse as ProfileUserCallback
import app.feed.HomeAdapter
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gb.ApiRequest
import br.talvoria.flamengo.MainActivity
import data.HomeData
import extra.ExtraViewModel
import home.HomeViewModel
import data.ResponseHandler as SessionResponseHandler
import app.auth.UserSession

open class HomeFragment() : LazyLoadFragment() {
    /**
     * Set only by HomeObserver after the toolbar is built; until then onHide hits an
     * uninitialized-property exception, which its try blocks catch.
     */
    lateinit var homeviewmodel: HomeViewModel

    lateinit var balanceViewModel: AuthViewModel
    /**
     * Filled in onCreateView: b is made visible on each resume, c receives the toolbar and d is
     * the feed RecyclerView.
     */
    lateinit var views: androidx.media3.exoplayer.audio.I_2
    /**
     * Passed by reference to the adapter, so rows HomeObserver appends appear after
     * notifyDataSetChanged.
     */
    var items = ArrayList<HomeData>()
    lateinit var adapter: HomeAdapter
    @JvmField var hasMore = true
    /**
     * When true, onShow skips the profile load and clears it to reload the session, unless the
     * pending-balance branch runs first, which leaves it set.
     */
    var needsReload = false

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    var resultLauncher = registerForActivityResult(
        androidx.fragment.app.b0_2(4),
        HomeFragmentCallbacks(this)
    )

    constructor(selID: Int) : this()

    final override fun onShow() {
        val userSession = UserSession(
            hostActivity,
            MainActivity.prefs
        )
        balanceViewModel = ViewModelProvider(requireActivity())[AuthViewModel::class.java]
        balanceViewModel.session = userSession
        balanceViewModel.resultLiveData.observe(this, HomeObserver(this, 0))

        val reload = needsReload
        // Example: needsReload false and ready true loads the profile and clears ready, so the
        // next show falls through to the balance or reload checks.
        if (!reload && MainActivity.instance!!.ready) {
            balanceViewModel.loadProfile()
            MainActivity.instance!!.ready = false
        } else {
            val main = MainActivity.instance
            if (!main!!.ready && main.balancePending) {
                // Request the current balance for the session
                val viewModel = balanceViewModel
                val session = viewModel.session
                session.responseCallback = ProfileUserCallback(viewModel, 2)
                val request = ApiRequest(session.activity as Activity)
                request.validateCallback = SessionResponseHandler(session, 2)
                request.operationCode = 10
                request.operationCallback = session
                request.sendGetRequest("getSaldo")

                // Cleared after sending so each pending flag triggers a single getSaldo request.
                MainActivity.instance!!.balancePending = false
            } else if (reload) {
                needsReload = false
                balanceViewModel.loadSession(false)
            }
        }
    }


    /**
     * Each removal has its own try, so a failure in one, such as homeviewmodel never being
     * assigned, does not skip the rest.
     */
    final override fun onHide() {
        try {
            balanceViewModel.resultLiveData.removeObservers(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            val model = homeviewmodel
            // json_data is created when still null so removeObservers has an object to act on.
            if (model.json_data == null) {
                model.json_data = MutableLiveData()
            }
            model.json_data!!.removeObservers(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        try {
            homeviewmodel.bools.removeObservers(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            homeviewmodel.in_popup.removeObservers(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val res = inflater.inflate(2131558587, container, false)
        val vw = androidx.media3.exoplayer.audio.I_2(19, false)
        vw.b = res.findViewById<View>(2131362236)
        vw.c = res.findViewById<LinearLayout>(2131362282)
        val layRefresh = res.findViewById<RelativeLayout>(2131363115)
        val imgLogo = res.findViewById<ImageView>(2131362344)
        val imgMoeda = res.findViewById<ImageView>(2131362345)
        val frameLoja = res.findViewById<FrameLayout>(2131362346)
        val txtErrLoja = res.findViewById<TextView>(2131362955)
        res.findViewById<View>(2131363116)
        val txtResumo = res.findViewById<TextView>(2131363061)
        val btnConverter = res.findViewById<Button>(2131361952)
        val btnLoja = res.findViewById<Button>(2131361948)
        val txtNivelToolbar = res.findViewById<TextView>(2131362850)
        val btnFilters = res.findViewById<ImageView>(2131361946)
        vw.d = res.findViewById<RecyclerView>(2131362433)
        views = vw

        val qualquer = ViewModelProvider(requireActivity())[ExtraViewModel::class.java]
        val itemListener = HomeFragmentCallbacks(this)
        val presenter = HomeFragmentCallbacks(this)
        val homeAdapter = HomeAdapter()
        homeAdapter.currentPage = 1
        homeAdapter.items = items
        homeAdapter.activity = hostActivity
        homeAdapter.extraViewModel = qualquer
        homeAdapter.preloadCount = 3
        homeAdapter.listener = itemListener
        homeAdapter.presenter = presenter
        homeAdapter.pageListener = presenter
        adapter = homeAdapter
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        val linearlayoutmanager = LinearLayoutManager(hostActivity, 1, false)
        (views.d as RecyclerView).layoutManager = linearlayoutmanager
        (views.d as RecyclerView).adapter = adapter
        val list = ArrayList<Any>()

        (views.d as RecyclerView).addOnScrollListener(
            com.google.android.material.datepicker.HomeFeedScrollListener(
                this,
                linearlayoutmanager,
                list,
                1
            )
        )
        return res
    }

    final override fun onResume() {
        super.onResume()

        com.twitter.sdk.android.tweetcomposer.UiUtils.logScreenView(requireActivity(), "home")
        (views.b as View).visibility = View.VISIBLE
    }


}
