/*
 * Drives a clubs screen. When shown, it wires three activity-scoped view models to repository
 * requests, observes their LiveData and loads next games, last games and players for the selected
 * club id. When hidden, it detaches those observers. Picking a club through selectClub stores the
 * id, reloads all three lists and logs analytics events. setupClubList builds the club list
 * adapter from fetched clubs and schedules work for the current one, while hideMenu runs several
 * view animations plus a height animation. onCreateView must run before setupClubList or hideMenu,
 * because it fills clubViews, which both of them read.
 */
package fragments

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import nextgames.NextGamesViewModel as ClubListModel
import extra.ExtraViewModel
import lastgames.LastGamesViewModel as MatchViewModel
import gb.ApiRequest
import app.photo.ImageLoader2
import app.network.callback.RepositoryJsonCallback as SportsRepository
import app.runnables.DispatchRunnable
import app.ui2.FragmentAnimationListener
import com.airbnb.lottie.animation.keyframe.m_2
import com.google.android.material.tabs.TabLayout
import data.EsportesData
import sports.players.SportPlayersController
import tasks.TaskRunner

class ClubsFragment : LazyLoadFragment() {

    lateinit var clubListModel: ClubListModel

    lateinit var matchModel: MatchViewModel

    lateinit var newsModel: SportPlayersController

    lateinit var eventModel: ExtraViewModel

    /**
     * Filled in onCreateView; setupClubList, hideMenu and onCreateView read its fields and cast
     * them to concrete widget types, so each cast depends on the type stored there.
     */
    lateinit var clubViews: m_2

    lateinit var clubAdapter: androidx.media3.ui.ClubsListAdapter

    /**
     * Club id passed to every load call; it starts at 1 until selectClub replaces it with the
     * picked club's id, and setupClubList matches it against the fetched clubs.
     */
    @JvmField var selectedClubId: Int = 1

    /**
     * Set in setupClubList as one dimension resource in pixels times the club count, truncated to
     * Int; for example, 4 clubs at 56.5 px gives 226.
     */
    @JvmField var itemWidth: Int = 0

    @JvmField var pendingPosition: Int = -1

    /**
     * Each of the three blocks keeps the same order: build a repository with its own numeric
     * argument, hand it the host activity, fetch the model from the activity's ViewModelProvider
     * so it is shared with other fragments of that activity, attach the repository as request,
     * then observe and load. Observers use this fragment as lifecycle owner, and onHide removes
     * them.
     */
    override fun onShow() {
        val clubsRepository = SportsRepository(3)
        clubsRepository.activity = hostActivity
        clubListModel = ViewModelProvider(requireActivity())[ClubListModel::class.java]
            .apply {
                request = clubsRepository
                // The LiveData is created only when missing, so the !! on the next line cannot
                // throw, and data already held by the shared model is kept across shows.
                if (nextGames == null) nextGames = MutableLiveData()
            }
        clubListModel.nextGames!!.observe(this, ScreenStateObserver(this, 0))
        clubListModel.loadNextGames(selectedClubId)
        val matchRepository = SportsRepository(2)
        matchRepository.activity = hostActivity
        matchModel = ViewModelProvider(requireActivity())[MatchViewModel::class.java]
                    .apply {
                        request = matchRepository
                        if (lastGames == null) lastGames = MutableLiveData()
                    }
        matchModel.lastGames!!.observe(this, ScreenStateObserver(this, 1))
        matchModel.loadLastGames(selectedClubId)
        val newsRepository = SportsRepository(0)
        newsRepository.activity = hostActivity
        newsModel = ViewModelProvider(requireActivity())[SportPlayersController::class.java]
                    .apply {
                        request = newsRepository
                        if (playersData == null) playersData = MutableLiveData()
                    }
        newsModel.playersData!!.observe(this, ScreenStateObserver(this, 2))
        // Errors from the players model get their own observer, which onHide removes together with
        // the players observer.
        newsModel.error.observe(this, ScreenStateObserver(this, 3))
        newsModel.loadPlayers(selectedClubId)
        // A new request to getEsportes is built and sent on every show, with both callbacks
        // holding this fragment.
        ApiRequest(hostActivity).apply {
            // Success and failure of the sports request go to the same TeamCallbacks type.
            successCallback = TeamCallbacks(this@ClubsFragment)
            failureCallback = TeamCallbacks(this@ClubsFragment)
        }.sendGetRequest("getEsportes")
        eventModel = ViewModelProvider(requireActivity())[ExtraViewModel::class.java]
    }

    /**
     * Each model is handled in its own try block. If a lateinit field was never set, as when
     * onHide runs before onShow, the UninitializedPropertyAccessException is printed and the
     * remaining models are still cleaned up.
     */
    override fun onHide() {
        try {
            // A missing LiveData is replaced with an empty one so the !! below cannot throw; a new
            // one has no observers to remove.
            if (clubListModel.nextGames == null) {
                clubListModel.nextGames = MutableLiveData()
            }
            clubListModel.nextGames!!.removeObservers(this)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (matchModel.lastGames == null) {
                matchModel.lastGames = MutableLiveData()
            }
            matchModel.lastGames!!.removeObservers(this)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (newsModel.playersData == null) {
                newsModel.playersData = MutableLiveData()
            }
            newsModel.playersData!!.removeObservers(this)
            newsModel.error.removeObservers(this)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Reloads every list for the chosen club, stores the choice and logs it
    fun selectClub(data: EsportesData, silent: Boolean?) {
        // Without this check, requireContext and requireActivity below would throw once the
        // fragment is detached; a detached fragment ignores the call entirely, including storing
        // the id.
        if (isAdded) {
            selectedClubId = data.id
            clubListModel.loadNextGames(selectedClubId)
            matchModel.loadLastGames(selectedClubId)
            newsModel.loadPlayers(selectedClubId)
            // silent must be non-null, since !! throws on null. When it is false, a TaskRunner is
            // posted to run 500 ms later on the looper of the calling thread, because Handler()
            // takes the current thread's looper.
            if (!silent!!) {
                Handler().postDelayed(TaskRunner(this, 28), 500L)
            }
            val context = requireContext()
            ImageLoader2.logEvent(299, data.id, context)
            // Only ids 1, 2, 4 and 5 log a named button event; any other id, such as 3, logs only
            // the numeric event above.
            if (data.id == 1) {
                com.twitter.sdk.android.tweetcomposer.UiUtils.logEvent(requireActivity(), "btn_club_masc", null)
            }
            if (data.id == 2) {
                com.twitter.sdk.android.tweetcomposer.UiUtils.logEvent(requireActivity(), "btn_club_bskt", null)
            }
            if (data.id == 4) {
                com.twitter.sdk.android.tweetcomposer.UiUtils.logEvent(requireActivity(), "btn_club_femin", null)
            }
            if (data.id == 5) {
                com.twitter.sdk.android.tweetcomposer.UiUtils.logEvent(requireActivity(), "btn_club_sub20", null)
            }
        }
    }

    /**
     * The adapter receives the host activity, the club list, the selected id and a callbacks
     * object. The loop then picks the first club whose id equals selectedClubId, so later
     * duplicates are ignored.
     */
    fun setupClubList(clubs: ArrayList<EsportesData>) {
        val size = clubs.size.toFloat()
        itemWidth = (hostActivity.resources.getDimension(2131165862) * size).toInt()
        val activity = hostActivity
        val clubId = selectedClubId
        val callbacks = TeamCallbacks(this)
        val adapter = androidx.media3.ui.ClubsListAdapter(1)
        adapter.f = activity
        adapter.g = clubs
        adapter.e = clubId
        adapter.h = callbacks
        clubAdapter = adapter
        val currentId = selectedClubId
        var selected: EsportesData? = null
        for (club in clubs) {
            if (club.id == currentId) {
                selected = club
                break
            }
        }
        (clubViews.k as RecyclerView).layoutManager = LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false)
        (clubViews.k as RecyclerView).adapter = clubAdapter
        // When no club matches, nothing is posted. Otherwise the runnable is queued on the
        // RecyclerView, so it runs after the layout manager and adapter set above are in place.
        if (selected != null) {
            (clubViews.k as RecyclerView).post(DispatchRunnable(22, this, selected))
        }
    }

    /**
     * Starts several animations at once with durations of 200, 300 and 400 ms, fades one image to
     * alpha 0 and animates between two captured heights. The animation listener sits only on the
     * two-animation set started on the RecyclerView.
     */
    fun hideMenu() {
        (clubViews.n as ImageView).isClickable = false
        (clubViews.n as ImageView).visibility = View.GONE
        val animation = AnimationUtils.loadAnimation(hostActivity, 2130772026)
        animation.duration = 300L
        animation.fillAfter = true
        // Heights are read before any animation starts; if the views have not been laid out yet,
        // both are 0 and the height animation has nothing to change.
        val heights = intArrayOf((clubViews.m as CardView).height, (clubViews.i as ConstraintLayout).height)
        val animation1 = AnimationUtils.loadAnimation(hostActivity, 2130772024)
        val animation2 = AnimationUtils.loadAnimation(hostActivity, 2130771999)
        val animation3 = AnimationUtils.loadAnimation(hostActivity, 2130772013)
        animation1.fillAfter = true
        animation1.duration = 200L
        animation3.fillAfter = true
        animation3.duration = 300L
        animation2.fillAfter = true
        animation2.duration = 400L
        // With true, both animations added to the set share the set's interpolator.
        val set = AnimationSet(true)
        set.addAnimation(animation2)
        set.addAnimation(animation3)
        set.setAnimationListener(FragmentAnimationListener(this, 2))
        (clubViews.m as CardView).startAnimation(animation1)
        (clubViews.k as RecyclerView).startAnimation(set)
        (clubViews.j as ImageView).startAnimation(animation)
        (clubViews.n as ImageView).animate().alpha(0.0f).setDuration(200L).start()
        // Animates the height from the card's height to the menu layout's height
        val animator = ValueAnimator.ofInt(*heights)
        animator.addUpdateListener(CardHeightUpdater(this, 0))
        animator.duration = 300L
        animator.start()
    }

    /**
     * Builds a new clubViews from the inflated layout each time the view is created, then makes
     * one image non-clickable and attaches two click listeners that differ by their int argument.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(2131558602, container, false)
        clubViews = m_2().apply {
            a = view.findViewById<TextView>(2131361902)
            view.findViewById<View>(2131362236)
            b = view.findViewById<TabLayout>(2131362796)
            c = view.findViewById<ViewPager>(2131362599)
            view.findViewById<TextView>(2131362829)
            d = view.findViewById<View>(2131361937)
            view.findViewById<View>(2131362919)
            i = view.findViewById<ConstraintLayout>(2131361953)
            k = view.findViewById<RecyclerView>(2131362437)
            j = view.findViewById<ImageView>(2131361889)
            m = view.findViewById<CardView>(2131362117)
            view.findViewById<RelativeLayout>(2131362032)
            e = view.findViewById<TextView>(2131362856)
            l = view.findViewById<RecyclerView>(2131362657)
            f = view.findViewById<LinearLayout>(2131362151)
            g = view.findViewById<LinearLayout>(2131362038)
            h = view.findViewById<LinearLayout>(2131362037)
            n = view.findViewById<ImageView>(2131361904)
        }
        (clubViews.n as ImageView).isClickable = false
        (clubViews.i as ConstraintLayout).setOnClickListener(FragmentClickListener3(this, 0))
        (clubViews.a as TextView).setOnClickListener(FragmentClickListener3(this, 1))
        return view
    }

    /**
     * A screen view is logged on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        com.twitter.sdk.android.tweetcomposer.UiUtils.logScreenView(requireActivity(), "clube")
    }

}
