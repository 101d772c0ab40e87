/*
 * Shows one video category's list with a header and stats rows. onCreateView binds the layout into
 * a LayoutHolder and attaches click and scroll listeners. onShow gives the activity-scoped
 * VideoCategoryLoader a new RepositoryJsonCallback, observes its liveData and failureResult
 * through VideosObserver, and loads the current page of category. onHide removes those observers
 * and any on ExtraViewModel's stats data. title is applied when the view is created, and category
 * is read on each show.
 */
package fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.y_2
import androidx.lifecycle.ViewModelProvider
import androidx.media3.extractor.text.SharedCallbackDispatch
import androidx.recyclerview.widget.RecyclerView
import extra.ExtraViewModel
import app.network.callback.RepositoryJsonCallback
import app.video.VideoCategoryLoader
import br.talvoria.flamengo.R
import com.twitter.sdk.android.tweetcomposer.UiUtils

open class TreinosFragment() : LazyLoadFragment() {
    @JvmField var views: LayoutHolder? = null
    @JvmField var category: String? = null
    @JvmField var title: String? = null
    /** The user's premium flag as the videos tab had it, copied onto each video of the list. */
    @JvmField var premium = false
    var loading = false
    /**
     * Sent as text to loadVideoCategory, so page 0 becomes "0".
     */
    @JvmField var page = 0
    /**
     * Must be non-null before onShow, which reads its size; an empty list triggers the liveData
     * reset.
     */
    @JvmField var items: ArrayList<Any?>? = null
    @JvmField var treinosViewModel: VideoCategoryLoader? = null
    var statsViewModel: ExtraViewModel? = null

    constructor(variant: Int) : this()

    override fun onShow() {
        // Reset the loading state while nothing has been loaded yet
        if (items!!.size <= 0) {
            treinosViewModel = ViewModelProvider(requireActivity()).get<VideoCategoryLoader>(VideoCategoryLoader::class.java)
            // Dropping liveData makes onShow create a fresh one, so a last value from an
            // earlier load is not replayed to the new observer.
            treinosViewModel!!.liveData = null
        }
        // A new callback bound to the host activity is made on every show.
        val cto = RepositoryJsonCallback(5)
        cto.activity = hostActivity

        // Obtain the video view model
        treinosViewModel = ViewModelProvider(requireActivity()).get<VideoCategoryLoader>(VideoCategoryLoader::class.java)
        treinosViewModel!!.requestContext = cto

        // Observe loading state
        if (treinosViewModel!!.liveData == null) treinosViewModel!!.liveData = y_2<Any?>()
        // Loading results and failures get separate VideosObserver instances, and onHide removes
        // both.
        treinosViewModel!!.liveData!!.observe(this, VideosObserver(this, 0))
        treinosViewModel!!.failureResult.observe(this, VideosObserver(this, 1))

        (views!!.goalkeeperPanel as ConstraintLayout).setVisibility(View.VISIBLE)
        treinosViewModel!!.loadVideoCategory(hostActivity, "$page", category)
        // Obtain the stats view model
        statsViewModel = ViewModelProvider(requireActivity()).get<ExtraViewModel>(ExtraViewModel::class.java)
    }

    override fun onHide() {
        try {
            // liveData is created here if missing so removeObservers has a target; if onShow never
            // ran, treinosViewModel is null and the resulting exception is printed.
            if (treinosViewModel!!.liveData == null) treinosViewModel!!.liveData = y_2<Any?>()
            treinosViewModel!!.liveData!!.removeObservers(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Each removal has its own try, so one failure does not stop the others.
        try {
            treinosViewModel!!.failureResult.removeObservers(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // statsViewModel is set only by onShow, so before that this throws and the exception
            // is printed.
            statsViewModel!!.getStatsData().removeObservers(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate layout
        val layout = inflater.inflate(R.layout.fragment_treinos, container, false)
        // The holder fields are filled before views is assigned, and later code reads them back
        // through views.
        val h = LayoutHolder()
        h.scrollView = layout.findViewById<NestedScrollView>(R.id.scroll)
        h.statThreeRow = layout.findViewById<RecyclerView>(R.id.recycler_view_videos)
        h.titleText = layout.findViewById<TextView>(R.id.category_name)
        h.subtitleText = layout.findViewById<TextView>(R.id.more)
        h.valueText = layout.findViewById<TextView>(R.id.type)
        h.goalkeeperPanel = layout.findViewById<ConstraintLayout>(R.id.g_container)
        h.ratingBar = layout.findViewById<ProgressBar>(R.id.progess)
        h.statOneRow = layout.findViewById<LinearLayout>(R.id.stats1)
        h.statTwoRow = layout.findViewById<LinearLayout>(R.id.stats2)
        h.dateText = layout.findViewById<TextView>(R.id.months)
        val backButton = layout.findViewById<ImageView>(R.id.back)
        views = h
        // Apply background
        h.goalkeeperPanel.setBackgroundColor(Color.parseColor("#10000000"))

        // Set text color
        (views!!.valueText as TextView).setTextColor(requireActivity().getColor(R.color.bordo))

        // Apply title and setup listeners
        views!!.titleText.setText(title)
        (views!!.subtitleText as TextView).setOnClickListener(BackOrRetryClickListener(this, 0))
        (views!!.statOneRow as LinearLayout).setOnClickListener(BackOrRetryClickListener(this, 1))

        // Scroll listener
        (views!!.scrollView as NestedScrollView).setOnScrollChangeListener(
            SharedCallbackDispatch(this, 17))
        return layout
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged only when title is exactly "Treinos".
        if (title == "Treinos") {
            UiUtils.logScreenView(requireActivity(), "treinos")
        }
    }
}
