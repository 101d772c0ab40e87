/*
 * Shows a list of videos. onCreateView inflates the flat videos layout, keeps the banner layout
 * and recycler view in a holder, and makes the header title clickable. onShow binds the
 * activity-scoped account view model to a new UserSession, observes its result and asks it to load
 * the session. onShow then observes the video category view model's stream, creating that stream
 * on first use. Only the first onShow on a given instance sends a getVideos request through a
 * RepositoryJsonCallback, and onHide removes the observers that onShow added.
 */
package fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.y_2
import androidx.lifecycle.ViewModelProvider
import androidx.media3.extractor.j_2
import androidx.recyclerview.widget.RecyclerView
import gb.ApiRequest
import account.AccountViewModel as AuthViewModel
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R
import app.cashback.ClickDispatcher
import com.twitter.sdk.android.tweetcomposer.UiUtils
import extra.ExtraViewModel
import app.network.callback.RepositoryJsonCallback
import results.ResultListener2
import app.auth.UserSession
import state.ModuleState
import app.video.VideoCategoryViewModel
import view.FullScreenVideoView

class VideosFragment : LazyLoadFragment() {

    /**
     * Cleared after the first getVideos request; because it lives on the fragment instance, a new
     * instance requests the list again.
     */
    var needsLoad = true
    var fullScreen = false
    /** The user's premium flag, copied onto each video of the list. */
    @JvmField var premium = false

    lateinit var videosViewModel: VideoCategoryViewModel
    lateinit var authViewModel: AuthViewModel
    /**
     * Assigned in onCreateView and holds only the banner layout and the recycler view.
     */
    lateinit var videoViews: j_2
    lateinit var sessionViewModel: ExtraViewModel

    override fun onShow() {
        // ViewModels are shared with the host activity
        sessionViewModel = ViewModelProvider(requireActivity())[ExtraViewModel::class.java]

        // A fresh UserSession on every show replaces whatever session the shared view model held.
        val userSession = UserSession(hostActivity, MainActivity.prefs)
        authViewModel = ViewModelProvider(requireActivity())[AuthViewModel::class.java]
        authViewModel.session = userSession
        authViewModel.getResultLiveData().observe(
            this,
            VideosObserver2(this, 0)
        )
        // The observer tagged 0 is attached before loadSession(false) runs, so results posted by
        // that load are observed.
        authViewModel.loadSession(false)

        // A RepositoryJsonCallback tagged 6 is built on every show and replaces requestContext in
        // the shared view model; the request below reuses it.
        val callback = RepositoryJsonCallback(6)
        callback.activity = hostActivity

        videosViewModel = ViewModelProvider(requireActivity())[VideoCategoryViewModel::class.java]

        videosViewModel.requestContext = callback

        // The result LiveData is created on first use
        if (videosViewModel.liveData == null) {
            videosViewModel.liveData = y_2<Any?>()
        }
        // The videos stream gets its own observer tagged 1.
        videosViewModel.liveData!!.observe(
            this,
            VideosObserver2(this, 1)
        )

        if (needsLoad) {
            val viewModel = videosViewModel
            val activity = hostActivity
            // This is the callback just stored as requestContext; it is given a ModuleState over
            // the view model and host activity as its target.
            val repositoryCallback = viewModel.requestContext
            repositoryCallback.target = ModuleState(viewModel, activity)
            val apiRequest = ApiRequest(repositoryCallback.activity as Activity)
            // The same callback serves as operation callback for code 0 and, wrapped in
            // ResultListener2 tagged 17, as the validator.
            apiRequest.validateCallback = ResultListener2(repositoryCallback, 17)
            apiRequest.operationCode = 0
            apiRequest.operationCallback = repositoryCallback
            apiRequest.sendGetRequest("getVideos")
            needsLoad = false
        }
    }

    override fun onHide() {
        try {
            val viewModel = videosViewModel
            // The stream is created here too, so that removeObservers has an object to act on when
            // onHide runs before any onShow created it; if videosViewModel itself was never set,
            // the catch absorbs the error.
            if (viewModel.liveData == null) {
                viewModel.liveData = y_2<Any?>()
            }
            viewModel.liveData!!.removeObservers(this)
        } catch (e : Exception) {
            e.printStackTrace()
        }
        try {
            // Both removals share one try, so a failure on the first skips the second.
            sessionViewModel.getLiveData().removeObservers(this)
            authViewModel.getResultLiveData().removeObservers(this)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_flat_videos, container, false)
        // Only the banner layout and recycler view go into the holder; the other views found below
        // stay local to this method.
        val videoViews = j_2()
        val title: View = view.findViewById<TextView>(R.id.header_title)!!
        val scroll = view.findViewById<NestedScrollView>(R.id.nestedScrollView)
        val rootLayout = view.findViewById<LinearLayout>(R.id.root_view)
        videoViews.a = view.findViewById<LinearLayout>( R.id.banner_layout)
        val content = view.findViewById<LinearLayout>(R.id.content_layout)
        val messageText = view.findViewById<TextView>(R.id.message_text_view)
        val messageView = view.findViewById<TextView>(R.id.message)
        val loadingView = view.findViewById<TextView>(R.id.loadingView)
        val labelText = view.findViewById<TextView>(2131362788)
        val captionText = view.findViewById<TextView>(2131363009)
        val detailText = view.findViewById<TextView>(2131363001)
        val iconView = view.findViewById<ImageView>(2131361946)
        videoViews.b = view.findViewById<RecyclerView>(R.id.videos_recycler_view)
        val videoFrameLayout = view.findViewById<FullScreenVideoView>(R.id.fullScreenVideoView)
        this.videoViews = videoViews
        // Taps on the header title go to a ClickDispatcher with code 18.
        title.setOnClickListener(ClickDispatcher(this, 18))

        return view
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen as flatv on every resume.
        UiUtils.logScreenView(requireActivity(), "flatv")
    }
}
