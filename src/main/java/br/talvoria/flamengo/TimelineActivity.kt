/*
 * Runs the timeline screen on top of MainActivity. onCreate hands the list, the empty-state text
 * and the loading view to the adapter and shows only the loading view. initViewModel attaches
 * observers to the view model's posts and result LiveData, then sends a getTwitterPosts request
 * whose answer goes to the ResponseHandler repository. stopPolling removes those observers again.
 */
package br.talvoria.flamengo

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.audio.I_2
import app.callbacks.TimelineObserver
import java.util.Arrays
import gb.ApiRequest
import app.ui.observers.ScreenUpdateObserver
import org.lucasr.twowayview.TwoWayView
import quiz.QuizCallback
import app.twitter.ResponseHandler
import timeline.TimelineViewModel
import view.DynamicTextView

class TimelineActivity: br.talvoria.flamengo.MainActivity() {

    var viewModel: TimelineViewModel? = null
    @JvmField var adapter: I_2? = null

    override fun initViewModel() {
        val factory = ResponseHandler(1)
        factory.activity = activity
        // homeId is sent as the home parameter of the request below.
        factory.homeId = 200

        viewModel = ViewModelProvider(this)[TimelineViewModel::class.java]

        viewModel!!.repository = factory

        // The LiveData is created only when missing, so a view model kept across recreation keeps
        // its existing posts.
        if (viewModel!!.postsData == null) {
            viewModel!!.postsData = MutableLiveData()
        }
        viewModel!!.postsData!!.observe(this, ScreenUpdateObserver(this, 7))

        viewModel!!.resultData.observe(this, TimelineObserver(this))

        // Request the timeline posts for the home team
        val model = viewModel!!
        val repository = model.repository!!
        // The callback target is set before the request is sent, so the repository has it when the
        // answer arrives.
        repository.callbackTarget = QuizCallback(model, 3)
        val request = ApiRequest(repository.activity as Activity)
        request.appendNullableParam(repository.homeId, "home")
        request.appendNullableParam(-1, "idEsporte")
        // A 403 answer is accepted along with 200 and reaches the repository as well.
        request.acceptedStatusCodes = Arrays.asList(200, 403)
        request.operationCode = 0
        request.operationCallback = repository
        request.sendGetRequest("getTwitterPosts")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558466)

        adapter = I_2(26, false)

        val list: View = findViewById<TwoWayView>(2131362918)!!
        adapter!!.d = list
        // The list stays hidden and the empty text is gone until posts arrive; only the loading
        // view is visible at first.
        list.setVisibility(View.INVISIBLE)

        val emptyText: View = findViewById<DynamicTextView>(2131362930)!!
        adapter!!.c = emptyText
        emptyText.setVisibility(View.GONE)

        val loading: View = findViewById<FrameLayout>(2131362257)!!
        adapter!!.b = loading
        loading.setVisibility(View.VISIBLE)
    }

    /**
     * Detaches the posts and result observers; initViewModel attaches them again on resume.
     */
    override fun stopPolling() {
        viewModel?.postsData?.removeObservers(this)
        viewModel?.resultData?.removeObservers(this)
    }
}
