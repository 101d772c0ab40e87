/*
 * Shows the quiz home card and wires it to the activity-scoped QuizViewModel and GamesViewModel.
 * onCreateView binds the layout into FragmentViews. onResume attaches a RepositoryJsonCallback to
 * the quiz view model, observes its loading state, quiz list and status, then loads either the
 * pushed quiz or all quizzes. populateQuiz fills the card from one quiz's fields and enables the
 * button only when pode is true and questions remain. onActivityResult handles results from
 * screens started from the card, and onStop removes the observers that onResume added.
 */
package fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.y_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import adapters.DisabledClickListener
import app.cashback.ClickDispatcher
import app.adapter.MultiTypeAdapter
import androidx.media3.exoplayer.audio.I_2 as FeedbackForm
import app.network.callback.RepositoryJsonCallback
import quiz.QuizViewModel
import games.GamesViewModel
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R
import com.twitter.sdk.android.tweetcomposer.UiUtils

/**
 * Shows one quiz card. Observers are registered in onResume and dropped in onStop.
 */
class QuizFragment() : LazyLoadFragment() {
    /**
     * Stays -1 unless the Int constructor ran while a push opened the quiz; onResume passes it to
     * loadQuizes only when it is above 0.
     */
    @JvmField var quizId = -1
    @JvmField var answered = false
    @JvmField var quizViewModel: QuizViewModel? = null
    @JvmField var statsViewModel: GamesViewModel? = null
    /**
     * Reset to 1 on every resume.
     */
    @JvmField var page = 1
    var pode = false
    var feedbackForm: FeedbackForm? = null
    @JvmField var primario: FragmentViews? = null
    @JvmField var bindings: MultiTypeAdapter? = null
    /** Set once a non-empty quiz list has arrived. */
    @JvmField var started = false

    // The quiz id is only honoured when a push opened the quiz on the main screen
    constructor(quizId: Int) : this() {
        this.quizId = if (MainActivity.startMenu!!.quizFromPush) quizId else -1
        arguments = Bundle().also { it.putInt("quizId", this.quizId) }
    }

    // A fragment recreated through the no-arg constructor takes the pushed quiz id back from its
    // arguments.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { quizId = it.getInt("quizId", quizId) }
    }

    fun populateQuiz(resp_correct: Int, original_time1: String?, original_giver1: String?, original_quant: String?, original_type: String?, original_img_url: String?, original_correct: Int, pode: Boolean, is_receba: Boolean) {
        (primario!!.recyclerView as RecyclerView).setVisibility(View.GONE)
        primario!!.emptyView.setVisibility(View.GONE)
        (primario!!.scrollContainer as RelativeLayout).setVisibility(View.VISIBLE)
        // The image URL is handed to statsViewModel, and a non-empty one also tints the primary
        // button's background with the cinza color.
        statsViewModel!!.setImageUrl(original_img_url)
        if (original_img_url != "") {
            primario!!.primaryButton.getBackground().setTint(hostActivity.resources.getColor(R.color.cinza))
        }
        primario!!.statsPanel.setVisibility(View.VISIBLE)
        primario!!.firstRow.setVisibility(View.VISIBLE)
        primario!!.extraRow.setVisibility(View.VISIBLE)
        primario!!.titleText.setText(original_time1)
        primario!!.subtitleText.setText(original_giver1)
        primario!!.valueText.setText(original_type)
        primario!!.valueText.setVisibility(View.GONE)
        (primario!!.contentContainer as ScrollView).setVisibility(View.GONE)
        primario!!.secondRow.setVisibility(View.GONE)
        primario!!.thirdRow.setVisibility(View.VISIBLE)
        primario!!.valueText.setVisibility(View.VISIBLE)
        // original_quant is read as two numbers around a slash: for "3/10", ind takes the text
        // before the slash, 3, and tot the text after it, 10. A value without a slash makes
        // indexOf return -1 and substring throw, and non-digits make toInt throw.
        val ind = original_quant!!.substring(0, original_quant.indexOf("/")).replace("/", "").toInt()
        val tot = original_quant.substring(original_quant.indexOf("/")).replace("/", "").toInt()
        // With pode set and 10 - 3 = 7 left, the card becomes active; at "10/10", or with pode
        // false, it falls to the dimmed branch with no action.
        if (pode && tot - ind > 0) {
            primario!!.primaryButton.setActivated(true)
            primario!!.primaryButton.setAlpha(1.0f)
            primario!!.titleText.setTextColor(Color.WHITE)
            primario!!.titleText.setVisibility(View.INVISIBLE)
            primario!!.subtitleText.setTextColor(Color.WHITE)
            primario!!.counterText.setText("CATEGORIA: $original_time1")
            primario!!.valueText.setTextColor(Color.BLACK)
            primario!!.infoText.setTextColor(Color.parseColor("#EB1A0C"))
            primario!!.infoText.setText(resources.getString(R.string.getcash))
            primario!!.infoText.textSize = 13f
            (primario!!.frameContainer as FrameLayout).setBackgroundColor(Color.parseColor("#EB1A0C"))
            primario!!.footerPanel.setVisibility(View.GONE)
            // An original_type of exactly "0/0" shows the comecar text; any other value shows the
            // p_continuar text.
            if (original_type != "0/0") {
                primario!!.primaryButton.setText(hostActivity.resources.getString(R.string.p_continuar))
            } else {
                primario!!.primaryButton.setText(hostActivity.resources.getString(R.string.comecar))
            }
            // This quiz's fields are handed to the listener for use when the button is clicked.
            primario!!.primaryButton.setOnClickListener(QuizStartClickListener(this, original_type, resp_correct, original_time1, original_correct, original_img_url, original_quant, is_receba))
        } else {
            primario!!.counterText.setText("")
            primario!!.primaryButton.setActivated(false)
            primario!!.primaryButton.setAlpha(0.5f)
            // Half alpha and a DisabledClickListener replace any earlier active listener, because
            // the same card views are reused on each call.
            primario!!.primaryButton.setOnClickListener(DisabledClickListener(0))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results count. Request code 1 marks the start menu for reload, and any
        // other code copies a returned quant extra into valueText.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                MainActivity.startMenu!!.isReloading = true
            } else {
                if (data != null && data.hasExtra("quant")) {
                    primario!!.valueText.setText(data.getStringExtra("quant"))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_quiz_home, container, false)
        primario = FragmentViews(view)
        (primario!!.fourthRow as LinearLayout).addView(
            LayoutInflater.from(hostActivity).inflate(R.layout.container, primario!!.fourthRow as LinearLayout, false))
        primario = FragmentViews(view)
        // The stats panel starts hidden until populateQuiz shows it.
        primario!!.statsPanel.setVisibility(View.GONE)
        primario!!.statsPanel.setOnClickListener(ClickDispatcher(this, 17))
        return view
    }

    override fun onResume() {
        super.onResume()
        UiUtils.logScreenView(requireActivity(), "int_quiz")
        var activity: FragmentActivity = requireActivity()
        quizViewModel = ViewModelProvider(activity).get<QuizViewModel>(QuizViewModel::class.java)
        activity = requireActivity()
        statsViewModel = ViewModelProvider(activity).get<GamesViewModel>(GamesViewModel::class.java)
        // These observers are bound to this fragment's lifecycle, so they deliver only while it is
        // at least started.
        if (this.isAdded) {
            quizViewModel = ViewModelProvider(requireActivity()).get<QuizViewModel>(QuizViewModel::class.java)
            val callback = RepositoryJsonCallback(4)
            callback.activity = requireActivity()
            quizViewModel!!.host = callback
            // loadingState is created on demand so observe has a target, and onStop does the same
            // before removing observers.
            if (quizViewModel!!.loadingState == null) quizViewModel!!.loadingState = y_2<Any?>()
            quizViewModel!!.loadingState!!.observe(this, QuizListObserver(this, 0))
            quizViewModel!!.getQuizes().observe(this, QuizListObserver(this, 1))
            quizViewModel!!.statusData.observe(this, MainActivityFlagObserver(1))
        }
        page = 1
        // With quizId 7 from a push, loadQuizes(null, 7) runs; with the default -1, both arguments
        // are null.
        if (quizId > 0) {
            requireContext()
            quizViewModel!!.loadQuizes(null, quizId)
        } else {
            requireContext()
            quizViewModel!!.loadQuizes(null, null)
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Each removal group has its own try, so a failure in the first does not skip the
            // second; exceptions are dropped without logging.
            if (quizViewModel!!.loadingState == null) quizViewModel!!.loadingState = y_2<Any?>()
            quizViewModel!!.loadingState!!.removeObservers(this)
        } catch (e: Exception) {
        }
        try {
            quizViewModel!!.statusData.removeObservers(this)
            quizViewModel!!.getQuizes().removeObservers(this)
        } catch (e: Exception) {
        }
    }
}
