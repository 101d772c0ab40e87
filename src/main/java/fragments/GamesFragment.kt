/*
 * Hosts a three-tab games header (Pesquisa, Palpite, Quiz) whose body is a child fragment placed
 * into content_container through a FragmentsHolderController. onCreateView inflates the layout and
 * sends a getHelp GET request with this fragment as callback. onOperationComplete packs the reply
 * into a Message for responseHandler. onStart fetches the activity-scoped GamesViewModel, observes
 * its research and game streams, and rebuilds the header binding and the adapter. It then opens
 * the tab named by pushType or, without one, the tab already selected. onStart also registers a
 * broadcast receiver and a back-press callback, which onStop and onDestroy release.
 */
package fragments

import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.FragmentsHolderController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.f_2
import androidx.lifecycle.ViewModelProvider
import gb.ApiRequest
import navigation.BackPressCallback
import binding.HeaderBinding
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R
import br.talvoria.flamengo.StartMenuActivity
import app.feed.AppUtils
import app.cashback.ClickDispatcher
import com.google.android.material.tabs.TabLayout
import data.ResearchGroupData
import games.GamesViewModel
import handlers.HandlerCallback
import logging.Logger2
import org.json.JSONObject
import app.ui2.ModeBroadcastReceiver
import tasks.TaskRunner
import tracking.TrackingFactory
import utils.AsyncOperation.IAsyncOpCallback
import java.util.Arrays

/**
 * Implements IAsyncOpCallback so it can act as the operation callback of the ApiRequest sent in
 * onCreateView.
 */
class GamesFragment() : LazyLoadFragment(), IAsyncOpCallback {

    lateinit var homeViews: HeaderBinding

    var rootView: View? = null

    var gamesViewModel: GamesViewModel? = null

    /**
     * Fixed at true, so research is opened through the view model's selectResearch instead of by
     * placing OldPesquisaFragment.
     */
    @JvmField val researchEnabled = true

    /**
     * Built anew on every onStart over childFragmentManager, with content_container as the target
     * container.
     */
    @JvmField var adapter: FragmentsHolderController?=null
    /**
     * Replaced on every start; the old one is removed first so only one stays attached to the
     * dispatcher.
     */
    var backCallback : BackPressCallback? = null
    /**
     * Kept so the listener added on the previous start can be detached before a new one is added.
     */
    private var tabSelectListener: TabSelectListener? = null

    /**
     * The back callback is removed here as well as in onStart, so it does not outlive the
     * fragment.
     */
    override fun onDestroy() {

        super.onDestroy()

        backCallback?.remove()
        backCallback = null
    }

    /**
     * Cleared to empty once onStart has acted on it, so a later restart reopens the selected tab
     * instead of replaying the push.
     */
    @JvmField var pushType = "";

    /**
     * -1 means no item was pushed; palpite then opens PalpitesFragment without an id, while
     * pesquisa and quiz pass gameId through even when it is -1.
     */
    @JvmField var gameId = -1

    /** GenericActivity hosts the games tab by these, with the pushed type and, when one was pushed, the item. */
    constructor(pushType: String) : this() {
        this.pushType = pushType
    }

    constructor(pushType: String, gameId: Int) : this(pushType) {
        this.gameId = gameId
    }

    /**
     * Registered in onStart under the flavour-prefixed ON_PUSH_GAMES action and unregistered in
     * onStop.
     */
    val pushReceiver = ModeBroadcastReceiver(1)

    /**
     * Handler(Callback) binds to the looper of the thread that constructs the fragment and hands
     * every message to HandlerCallback tagged 5.
     */
    val responseHandler: Handler = Handler(HandlerCallback(this, 5))

    /**
     * Packs the op id (passed to AppUtils.createBundle with the name opId), the response as a JSON
     * string and the success flag, then posts them so HandlerCallback runs on the handler's thread
     * rather than the caller's.
     */
    override fun onOperationComplete(opId: Int, response: JSONObject, success: Boolean) {

        val message = Message()

        val messageData = AppUtils.createBundle(opId, "opId")
        messageData.putString("response", response.toString())
        messageData.putBoolean("success", success)

        message.data = messageData

        responseHandler.sendMessage(message)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment_home, container, false)

        val hostActivity = hostActivity

        // For getHelp, parameter 2 is added under t, both 200 and 202 count as accepted, and the
        // fragment receives the reply through onOperationComplete.
        val apiRequest = ApiRequest(hostActivity)

        apiRequest.appendNullableParam(2, "t")
        apiRequest.acceptedStatusCodes = Arrays.asList(200, 202)
        apiRequest.operationCode = -1
        apiRequest.operationCallback = this

        // Sent on every view creation, so a recreated view asks again.
        apiRequest.sendGetRequest("getHelp")

        return rootView
    }

    override fun onStart() {

        super.onStart()

        // ViewModels are shared with the host activity
        gamesViewModel =
            ViewModelProvider(requireActivity()).get(GamesViewModel::class.java)

        // Added on every start and removed in onStop; the two observers carry distinct tags, 0 for
        // research and 1 for game.
        gamesViewModel!!.researchLiveData.observe(this, ResearchObserver2(this, 0))

        gamesViewModel!!.gameLiveData.observe(this, ResearchObserver2(this, 1))

        backCallback?.remove()
        // Only a StartMenuActivity host gets the callback added to its dispatcher; with any other
        // host it is created but never registered.
        backCallback = BackPressCallback(4, this, false)

        if(requireActivity() is StartMenuActivity) {

            requireActivity().onBackPressedDispatcher.addCallback(backCallback!!)
        }

        val headerBinding = HeaderBinding(0)


        val headerContainer = rootView!!.findViewById<View>(R.id.header_container) as ConstraintLayout

        // Each view is found through rootView!! with a hard cast, so onCreateView must have run
        // and every id must exist with that type, or this throws.
        headerBinding.logoView = rootView!!.findViewById<View>(R.id.logo_view) as ImageView
        headerBinding.tabs = rootView!!.findViewById<View>(R.id.tabs) as TabLayout

        headerBinding.contentContainer = rootView!!.findViewById<View>(R.id.content_container) as FrameLayout
        headerBinding.headerLayout = rootView!!.findViewById<View>(R.id.header_layout) as LinearLayout
        headerBinding.titleText = rootView!!.findViewById<View>(R.id.title_text) as TextView

        headerBinding.backIcon = rootView!!.findViewById<View>(R.id.back_icon) as ImageView

        homeViews = headerBinding
        // The layout holds no tabs: the research, palpite and quiz tabs are made on the first start.
        if ((homeViews.tabs as TabLayout).tabCount == 0) {
            for (title in arrayOf("Pesquisa", "Palpite", "Quiz")) {
                (homeViews.tabs as TabLayout).addTab((homeViews.tabs as TabLayout).newTab().setText(title), false)
            }
        }

        adapter = FragmentsHolderController(
            childFragmentManager,
            R.id.content_container,
            TrackingFactory(21)
        )

        // A pushed type takes priority over the current tab, and each handled case selects its tab
        // and clears pushType. An unrecognised type is logged but opens nothing and stays set.
        if(pushType.isNotEmpty()) {
            Logger2.log(pushType)
            /*
            opt 0 = pesquisa
             opt 1 = palpite
             opt 2 = quiz
            */

            when(pushType) {
                "pesquisa" -> {
                    if(researchEnabled) {
                        // On a push, research is opened with null, whereas the no-push path passes
                        // the research data the view model already holds.
                        gamesViewModel!!.selectResearch(null)
                    } else {
                        adapter!!.d(
                            OldPesquisaFragment(gameId), "PesquisaFragment", "Jogos", true)
                    }

                    (homeViews.tabs as TabLayout).getTabAt(0)!!.select()
                    pushType = "";
                }
                "palpite" -> {
                    // For example, a palpite push with gameId 7 opens PalpitesFragment(7), and
                    // with the default -1 it opens PalpitesFragment().
                    if(gameId != -1) {
                        adapter!!.d(
                            PalpitesFragment(gameId), "PalpitesFragment", "Jogos", true)
                    } else {
                        adapter!!.d(
                            PalpitesFragment(), "PalpitesFragment", "Jogos", true)
                    }

                    (homeViews.tabs as TabLayout).getTabAt(1)!!.select()
                    pushType = "";
                }
                "quiz" -> {

                    // The !! throws if MainActivity.startMenu is null when a quiz push arrives.
                    MainActivity.startMenu!!.quizFromPush = true

                    adapter!!.d(QuizFragment(gameId), "QuizFragment", "Jogos", true)
                    (homeViews.tabs as TabLayout).getTabAt(2)!!.select()
                    pushType = "";
                }
                else -> {

                }
            }
        } else {

            Logger2.log("N\u00e3o tem pushType")

            // Without a push the selected tab is reopened; on the first start the tabs were added
            // unselected, so the position is -1 and the else branch opens nothing.
            when ((homeViews.tabs as TabLayout).selectedTabPosition) {
                0 -> {
                    if (researchEnabled) {
                        // Hands the last research value back to selectResearch, so a restart shows
                        // the same research group.
                        val data1 =
                            gamesViewModel!!.researchLiveData.value as ResearchGroupData?

                        gamesViewModel!!.selectResearch(data1)

                    } else {
                        adapter!!.d(OldPesquisaFragment(gameId), "PesquisaFragment", "Jogos", true)
                    }
                }

                1 -> adapter!!.d(PalpitesFragment(), "PalpitesFragment", "Jogos", true)
                2 -> adapter!!.d(QuizFragment(gameId), "QuizFragment", "Jogos", true)

                else -> {}
            }
        }

        // Detaching the previous listener keeps one tab press from firing once for every past
        // start.
        tabSelectListener?.let { (homeViews.tabs as TabLayout).removeOnTabSelectedListener(it) }
        tabSelectListener = TabSelectListener(this)
        (homeViews.tabs as TabLayout).addOnTabSelectedListener(tabSelectListener!!)

        // The action is the flavour_prefix string followed by .ON_PUSH_GAMES.
        val filter = IntentFilter(
            (getString(R.string.flavour_prefix)
                    + ".ON_PUSH_GAMES")
        )

        f_2.d(requireContext(), pushReceiver, filter)

        (homeViews.backIcon as ImageView).setOnClickListener(ClickDispatcher(this, 14))

        // Runs TaskRunner tagged 26 three seconds after every start, on the looper of the thread
        // calling onStart.
        Handler().postDelayed(TaskRunner(this, 26), 3000L)
    }

    override fun onStop() {
        super.onStop()

        // The empty catches let onStop go on to unregister the receiver even when gamesViewModel
        // is null and the !! throws.
        try {
            gamesViewModel!!.researchLiveData.removeObservers(this)
        } catch (e : Exception) {

        }

        try {
            gamesViewModel!!.gameLiveData.removeObservers(this)
        } catch (e : Exception) {

        }


        // Must pair with the registration made in onStart, because unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        hostActivity.unregisterReceiver(pushReceiver)
    }
}
