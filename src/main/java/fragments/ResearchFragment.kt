/*
 * Shows one research question of a group at a time, lets the user pick alternatives or type an
 * open answer, and posts the answer to pesquisas/setPesquisa. onShow takes the activity-scoped
 * GamesViewModel and ResearchViewModel and observes currentResearch, rebuilding the navigation
 * bar, question and option rows on each emission. It also observes selectedAnswers to switch the
 * button rows, then asks for the group's research; onHide removes both observers. Previous and
 * next change the view model's currentIndex and reload; next on the last question clears the
 * selected research in GamesViewModel. canAnswer gates submitAnswer and is reset only by
 * showResearch, so each shown question sends at most one answer.
 */
package fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R
import callbacks.OpenAnswerSubmitCallback
import com.google.gson.Gson
import com.twitter.sdk.android.tweetcomposer.UiUtils
import data.ResearchData
import data.ResearchGroupData
import java.util.Hashtable
import java.util.Locale
import listeners.AnswerSubmitCallback
import models.user.UserModel
import gb.ApiRequest
import org.json.JSONObject
import repository.ResearchRepository
import repository.SetResearchResponseHandler
import research.AnswerResultHandler
import games.GamesViewModel
import research.OpenAnswerResultHandler
import research.ResearchViewModel

/**
 * The group id and title come from the ResearchGroupData constructor; question data comes from
 * ResearchViewModel.
 */
class ResearchFragment : LazyLoadFragment {
    lateinit var rootView: View
    lateinit var  researchViews: FragmentViews
    @JvmField var loadingDialog: AlertDialog? = null
    /**
     * Stays -1 when the fragment is built by the no-argument constructor.
     */
    @JvmField var groupId: Int = -1
    var groupTitle: String = ""
    var research: ResearchData? = null
    /**
     * True only when the saved user's std equals 1; set in onCreateView.
     */
    @JvmField var isStdUser: Boolean = false
    /**
     * True when the group's answered count has reached its total, e.g. 5 of 5.
     */
    @JvmField var allAnswered: Boolean = false
    /**
     * When true, every option is drawn as a result and no option row gets a tap listener.
     */
    @JvmField var showResults: Boolean = false
    /**
     * Cleared by the first submitAnswer call and set again by showResearch, so taps after a
     * submission do nothing until the next question is shown.
     */
    @JvmField var canAnswer = true
    /**
     * Copied from the open-answer field when its button is tapped, then sent as "aberta".
     */
    @JvmField var openAnswer: String = ""
    lateinit var researchViewModel: ResearchViewModel
    lateinit var groupViewModel: GamesViewModel
    /**
     * Maps each alternative id to its bar; cleared and refilled for each question that has
     * alternatives.
     */
    @JvmField val answerBars = Hashtable<Int, ProgressBar>()
    var openAnswerField: EditText? = null

    /**
     * Needed so the system can recreate the fragment; the group id is then -1 and the title empty.
     */
    constructor() : super()

    constructor(data: ResearchGroupData) : super() {
        groupId = data.id
        groupTitle = data.title
        // Example: 3 answered of 4 gives false, and 4 of 4 gives true.
        allAnswered = data.answeredQuestions >= data.totalQuestions
    }

    override fun onShow() {
        UiUtils.logScreenView(requireActivity(), "int_pesquisa")
        // requireActivity throws when the fragment is not added, so the view models are set up
        // only while it is attached.
        if (isAdded) {
            groupViewModel = ViewModelProvider(requireActivity())[GamesViewModel::class.java]

            researchViewModel = ViewModelProvider(requireActivity())[ResearchViewModel::class.java]
            // A new repository replaces the shared view model's one on every show.
            researchViewModel.repository = ResearchRepository()

            // The navigation bar is rebuilt on every emission. A null question hides the frame and
            // shows the empty view.
            researchViewModel.currentResearch.observe(this, Observer { current ->
                addActionButtons()
                if (current == null) {
                    researchViews.frameContainer.visibility = View.GONE
                    researchViews.emptyView.visibility = View.VISIBLE
                } else {
                    if (isAdded) {
                        showResearch(current)
                        updateProgressText()
                    }
                }
            })

            // Any non-empty selection switches to button state 2.
            researchViewModel.selectedAnswers.observe(this, Observer { answers ->
                if (answers != null && !answers.isEmpty()) {
                    setButtonsState(2)
                }
            })

            // Loads the question at the view model's currentIndex for this group; the result
            // arrives through currentResearch.
            researchViewModel.loadResearch(
                requireActivity(), groupId
            )
        }
    }

    public override fun onHide() {
        // The catches cover onHide running before onShow has set researchViewModel.
        try {
            researchViewModel.currentResearch.removeObservers(this)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        try {
            researchViewModel.selectedAnswers.removeObservers(this)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun submitAnswer(research: ResearchData, runnable: Runnable) {
        // canAnswer is cleared before anything is checked, so even a call that sends nothing (no
        // current question, empty selection) blocks later calls.
        if (canAnswer) {
            canAnswer = false
            if (research.isOpenResearch) {
                val viewModel = researchViewModel
                val activity = requireActivity()
                val answer = openAnswer
                // 18 and 7 are passed unexplained to the callback constructors and are kept as
                // they stand.
                val callback = OpenAnswerSubmitCallback(18, this, runnable)
                val current = viewModel.currentResearch.value
                // With no current question nothing is posted and the runnable is never handed to
                // any callback.
                if (current != null) {
                    val repository = viewModel.repository
                    val id = current.id
                    // Open answers send idPergunta and aberta through request type 37 with handler
                    // mode 0; choice answers use type 36 and mode 1.
                    val resultHandler = OpenAnswerResultHandler(viewModel, callback, answer)
                    val params = Hashtable<String, Any>()
                    params["idPergunta"] = id
                    params["aberta"] = answer
                    val request = ApiRequest(37, id, activity)
                    request.jsonBody = JSONObject(params).toString()
                    request.operationCallback = SetResearchResponseHandler(repository, resultHandler, activity, 0)
                    request.sendPostRequest("pesquisas/setPesquisa")
                }
            } else {
                val selectedIds = researchViewModel.selectedAnswers.value

                // An empty or null selection posts nothing.
                if (selectedIds != null && !selectedIds.isEmpty()) {
                    val viewModel = researchViewModel
                    val activity = requireActivity()
                    val callback = AnswerSubmitCallback(this, runnable, research, 7)
                    val current = viewModel.currentResearch.value
                    if (current != null) {
                        val repository = viewModel.repository
                        val id = current.id
                        val resultHandler = AnswerResultHandler(viewModel, callback)
                        val params = Hashtable<String, Any>()
                        params["idPergunta"] = id
                        var answerIds = ""
                        if (!selectedIds.isEmpty()) {
                            // selected answer ids joined by commas
                            val builder = StringBuilder()
                            // Joins the ids in selection order: [4, 9, 12] becomes "4,9,12", and
                            // [4] becomes "4".
                            for (index in 0 until selectedIds.size) {
                                val isLast = index == selectedIds.size - 1
                                builder.append(selectedIds[index])
                                builder.append(if (isLast) "" else ",")
                            }
                            answerIds = builder.toString()
                            params["idResposta"] = answerIds
                        }
                        // The joined ids are passed both to the request constructor and in the
                        // body as idResposta.
                        val request = ApiRequest(36, activity, answerIds)
                        request.jsonBody = JSONObject(params).toString()
                        request.operationCallback = SetResearchResponseHandler(repository, resultHandler, activity, 1)
                        request.sendPostRequest("pesquisas/setPesquisa")
                    }
                }
            }
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflatedView = inflater.inflate(R.layout.fragment_research, container, false)
        researchViews = FragmentViews(inflatedView, hostActivity)

        // Reads the saved user as JSON under a fixed preference key and maps it to UserModel.
        val sharedPrefsValue = MainActivity.prefs.getString(
            "prts:user:11FsERsC\$*sdaQ!2",
            ""
        )
        val cs = Gson().fromJson(
            sharedPrefsValue,
            UserModel::class.java
        )
        // If reading std throws, the same JSON is parsed and read once more. A second failure
        // shows the no_user_subscription toast and leaves isStdUser false.
        try {
            isStdUser = cs.std == 1
        } catch (e: Exception) {
            e.printStackTrace()
            val cs2 = Gson().fromJson(
                sharedPrefsValue,
                UserModel::class.java
            )
            try {
                isStdUser = (cs2.std == 1)
            } catch (e2: Exception) {
                Toast.makeText(
                    hostActivity,
                    resources.getString(
                        R.string.no_user_subscription
                    ),
                    Toast.LENGTH_SHORT
                ).show()
                isStdUser = false
            }
        }

        this.rootView = inflatedView
        return inflatedView
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed and dropped so it does not outlive the fragment.
        loadingDialog?.let { dialog ->
            dialog.dismiss()
            loadingDialog = null
        }
    }

    // region research navigation

    fun addActionButtons() {
        // Cleared first because this runs on every currentResearch emission; otherwise the bars
        // would stack up.
        researchViews.contentContainer.removeAllViews()

        val buttonView = LayoutInflater.from(hostActivity).inflate(R.layout.layout_template_card_answer_research, researchViews.contentContainer, false)
        val counterText: TextView = buttonView.findViewById<TextView>(R.id.card_txt_quiz_title)!!
        val nextButton: TextView = buttonView.findViewById<TextView>(R.id.btn_rank_tab_int_year)!!
        val prevButton: TextView = buttonView.findViewById<TextView>(R.id.btn_rank_tab_int_month)!!

        counterText.text = groupTitle

        prevButton.setOnClickListener {
            // Previous stops at index 0. Next advances while index + 1 < total. With total 3, next
            // on index 2 goes back to the list of groups.
            if (researchViewModel.currentIndex > 0) {
                researchViewModel.currentIndex -= 1
                researchViewModel.loadResearch(requireActivity(), groupId)
            }
        }
        nextButton.setOnClickListener {
            // Example with total 3: index 1 moves to 2 and reloads.
            if (researchViewModel.currentIndex + 1 < researchViewModel.total) {
                researchViewModel.currentIndex += 1
                researchViewModel.loadResearch(requireActivity(), groupId)
            } else {
                groupViewModel.selectResearch(null)
            }
        }

        researchViews.contentContainer.addView(buttonView)
    }

    fun updateProgressText() {
        // Shows the 1-based position: index 0 of total 3 reads "1/3".
        researchViews.counterText.text = java.lang.String.format(
            Locale.getDefault(),
            "%d/%d",
            researchViewModel.currentIndex + 1, researchViewModel.total
        )
    }

    // states start at 1; each one shows a single row
    fun setButtonsState(buttonState: Int) {
        // State 3 shows fourthRow and state 4 shows thirdRow. Values outside 1 to 5 leave every
        // row unchanged.
        when (buttonState) {
            1 -> {
                researchViews.firstRow.visibility = View.VISIBLE
                researchViews.secondRow.visibility = View.GONE
                researchViews.thirdRow.visibility = View.GONE
                researchViews.fourthRow.visibility = View.GONE
                researchViews.infoText.visibility = View.GONE
            }
            2 -> {
                researchViews.firstRow.visibility = View.GONE
                researchViews.secondRow.visibility = View.VISIBLE
                researchViews.thirdRow.visibility = View.GONE
                researchViews.fourthRow.visibility = View.GONE
                researchViews.infoText.visibility = View.GONE
            }
            3 -> {
                researchViews.firstRow.visibility = View.GONE
                researchViews.secondRow.visibility = View.GONE
                researchViews.thirdRow.visibility = View.GONE
                researchViews.fourthRow.visibility = View.VISIBLE
                researchViews.infoText.visibility = View.GONE
            }
            4 -> {
                researchViews.firstRow.visibility = View.GONE
                researchViews.secondRow.visibility = View.GONE
                researchViews.thirdRow.visibility = View.VISIBLE
                researchViews.fourthRow.visibility = View.GONE
                researchViews.infoText.visibility = View.GONE
            }
            5 -> {
                researchViews.firstRow.visibility = View.GONE
                researchViews.secondRow.visibility = View.GONE
                researchViews.thirdRow.visibility = View.GONE
                researchViews.fourthRow.visibility = View.GONE
                researchViews.infoText.visibility = View.VISIBLE
            }
        }
    }

    // endregion

    // region research display

    @SuppressLint("MissingInflatedId")
    fun showResearch(n: ResearchData) {
        // Stored and re-enabled for each new question, so this question can be answered once.
        research = n

        canAnswer = true
        openAnswerField = null

        researchViews.frameContainer.visibility = View.VISIBLE
        researchViews.emptyView.visibility = View.VISIBLE
        (researchViews.scrollContainer as NestedScrollView).fullScroll(View.FOCUS_UP)
        researchViews.titleText.text = groupTitle
        researchViews.subtitleText.text = n.question

        // Drops the previous question's rows before new ones are added.
        if (researchViews.statsPanel.childCount > 0) {
            researchViews.statsPanel.removeAllViews()
        }

        // Open questions get a text field, a submitted label and an answer button; both std values
        // inflate the same row.
        if (n.isOpenResearch) {
            val openQuestionView = if (n.std == 1) {
                LayoutInflater.from(hostActivity).inflate(
                    R.layout.layout_template_answer_option_row,
                    researchViews.statsPanel,
                    false
                )
            } else {
                LayoutInflater.from(hostActivity).inflate(
                    R.layout.layout_template_answer_option_row,
                    researchViews.statsPanel,
                    false
                )
            }

            val openAnswerField: EditText = openQuestionView.findViewById<EditText>(R.id.tv_research_current_value)!!
            val submitButton: TextView =
                openQuestionView.findViewById<TextView>(R.id.tv_feat_pos_value)!!
            val answerButton: Button = openQuestionView.findViewById<Button>(R.id.badge_item_right_pill)!!
            this.openAnswerField = openAnswerField

            // The field is locked when results are forced, the question is answered, or a
            // non-empty stored answer exists. INVISIBLE hides the answer button but keeps its
            // space in the row.
            if (this.showResults || n.isAnswered || (n.openAnswerValue != null && !n.openAnswerValue.isEmpty())) {
                if (n.openAnswerValue != null) {
                    openAnswerField.setText(n.openAnswerValue)
                }

                openAnswerField.isFocusable = false
                submitButton.visibility = View.VISIBLE
                answerButton.visibility = View.INVISIBLE
            }

            // Answered questions never get a submit listener.
            if (!n.isAnswered) {
                answerButton.setOnClickListener {
                        openAnswer = openAnswerField.text.toString()
                        submitAnswer(
                            n
                        ) {
                            // After submission the runnable applies the same lock and switches to
                            // button state 2.
                            openAnswerField.isFocusable = false
                            submitButton.visibility = View.VISIBLE
                            answerButton.visibility = View.INVISIBLE
                            setButtonsState(2)
                        }
                    }
            }

            researchViews.statsPanel.addView(openQuestionView)
        }

        if (n.alternatives != null) {
            answerBars.clear()

            for (alternative in n.alternatives) {
                val parsedAlternative = alternative
                // Inflated without a parent, so the row's root layout params from XML are not
                // applied; addView later gives it the panel's default params.
                val optionView = if (n.std == 1) {
                    LayoutInflater.from(hostActivity).inflate(
                        R.layout.layout_template_answer_bar,
                        null as ViewGroup?, false
                    )
                } else {
                    LayoutInflater.from(hostActivity).inflate(
                        R.layout.layout_template_answer_bar,
                        null as ViewGroup?, false
                    )
                }

                val percentageBar: ProgressBar = optionView.findViewById<ProgressBar>(R.id.pb_rank_int_my)!!
                val alternativeText: TextView = optionView.findViewById<TextView>(R.id.tv_notif_date)!!
                val percentageText: TextView = optionView.findViewById<TextView>(R.id.tv_scr_name)!!

                answerBars[parsedAlternative.id] = percentageBar
                alternativeText.text = parsedAlternative.text
                // The percentage text is prepared but hidden. The bar starts full when std is 1,
                // otherwise empty.
                percentageText.visibility = View.GONE
                percentageText.text = parsedAlternative.percentual.toString() + "%"
                percentageBar.visibility = View.VISIBLE
                percentageBar.progress = if (n.std == 1) 100 else 0

                // With isShowResults the bar animates to the percentage, e.g. 42 gives a bar at 42
                // and "42%". Otherwise only the selected alternative is filled to 100 with the
                // selected drawable.
                if (showResults) {
                    if (alternative.isSelected) {
                        percentageBar.progressDrawable = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.progress_selected, null
                        )
                    }
                    if (n.isShowResults) {
                        percentageText.visibility = View.VISIBLE
                        percentageText.text = parsedAlternative.percentual.toString() + "%"
                        percentageBar.visibility = View.VISIBLE

                        percentageBar.setProgress(parsedAlternative.percentual, true)
                    } else {
                        if (alternative.isSelected) {
                            percentageBar.progress = 100
                            percentageBar.progressDrawable = ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.progress_selected, null
                            )
                        }
                    }
                } else if (n.isAnswered) {
                    // An answered question follows the same rules as forced results, except that
                    // the extra selected-drawable step before isShowResults is skipped.
                    if (n.isShowResults) {
                        percentageText.visibility = View.VISIBLE
                        percentageText.text = parsedAlternative.percentual.toString() + "%"
                        percentageBar.visibility = View.VISIBLE

                        percentageBar.setProgress(parsedAlternative.percentual, true)
                    } else {
                        if (alternative.isSelected) {
                            percentageBar.progress = 100
                            percentageBar.progressDrawable = ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.progress_selected, null
                            )
                        }
                    }
                }

                // Taps are accepted only while results are not forced and the question is
                // unanswered.
                if (!showResults && !n.isAnswered) {
                    optionView.setOnClickListener(
                        View.OnClickListener { view ->
                            if (canAnswer) {
                                // Toggles the alternative and republishes every selected id. With
                                // ids 3, 5 and 8 and only 5 selected, the value is [5], which the
                                // observer turns into button state 2.
                                parsedAlternative.isSelected = !parsedAlternative.isSelected
                                researchViewModel.selectedAnswers.value = n.alternatives.filter { it.isSelected }.map { it.id }
                                view.setBackgroundColor(
                                    ContextCompat.getColor(
                                        hostActivity,
                                        if (parsedAlternative.isSelected) R.color.sg else R.color.card_cell_1
                                    )
                                )
                                // Submits right after the toggle. The first tap therefore sends a
                                // single-id answer, and canAnswer blocks further taps on this
                                // question.
                                submitAnswer(n) {
                                    setButtonsState(2)
                                }
                            }
                        }
                    )
                }

                // A one-element array so both listeners can share and update the text height.
                val heightTextView = intArrayOf(0)

                val textListener = ViewTreeObserver.OnGlobalLayoutListener {
                    heightTextView[0] = alternativeText.height
                }
                val barListener = ViewTreeObserver.OnGlobalLayoutListener {
                    // The bar is resized only after the text has a measured height, and only when
                    // that height has changed, which avoids a layout request on every pass.
                    if (heightTextView[0] > 0 && percentageBar.layoutParams.height != heightTextView[0]) {
                        percentageBar.layoutParams.height = heightTextView[0]
                        percentageBar.requestLayout()
                    }
                }
                // The layout listeners live only while the row is attached to a window.
                listenWhileAttached(optionView, textListener, barListener)

                researchViews.statsPanel.addView(optionView)
            }

            val scrollView = researchViews.scrollContainer as NestedScrollView
            // A one-shot listener: it removes itself on the first layout after the rows are added,
            // then scrolls to the top. Left in place, it would scroll to the top on every later
            // layout.
            scrollView.getViewTreeObserver()
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        scrollView.fullScroll(View.FOCUS_UP)
                    }
                })
        }
    }

    // endregion
}
