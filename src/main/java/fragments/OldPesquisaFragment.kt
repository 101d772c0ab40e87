package fragments

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import gb.ApiRequest
import app.adapter.DispatchingClickListener
import app.cashback.ClickDispatcher
import app.feed.AppUtils
import app.feed.MessageHandlerCallback
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R
import com.google.gson.Gson
import data.QuizData
import data.RespostasData
import logging.Logger
import models.user.UserModel
import org.json.JSONException
import org.json.JSONObject
import utils.AsyncOperation.IAsyncOpCallback
import games.GamesViewModel as SharedViewModel
import java.text.DecimalFormat
import java.util.ArrayList

class OldPesquisaFragment() : LazyLoadFragment(), IAsyncOpCallback {

    /**
     * Views
     */
    lateinit var progressBar: ProgressBar
    lateinit var rootView: View
    lateinit var viewHolder: LayoutHolder
    lateinit var viewModel: SharedViewModel
    lateinit var pesquisa: androidx.appcompat.app.AlertDialog
    lateinit var quiz: QuizData

    // Flag to control if the question is already responded
    @JvmField var answered = false
    var selectedAnswerId: Int? = null
    var selectedQuestionId: Int? = null
    // Flag to control if a answer can be sent or not
    @JvmField var answerable = true

    /**
     * -1 means no specific question was requested.
     */
    var questionId: Int = -1

    // Sum of the answers' qtd of the current pesquisa
    var totalAnswers = 0

    /**
     * True only when the stored user has std equal to 1.
     */
    @JvmField var isStd = false

    /**
     * Message handler
     */
    val messageHandler = Handler(MessageHandlerCallback(this, 3))

    /**
     * The id also goes into the arguments: Android recreates fragments through the no-arg
     * constructor, and onCreate takes it back from there.
     */
    constructor(questionId: Int) : this() {
        this.questionId = questionId
        arguments = Bundle().also { it.putInt("questionId", questionId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { questionId = it.getInt("questionId", questionId) }
    }

    interface UpdateAnswerCallback

    /**
     * viewModel is only set here, so reading it before onShow throws
     * UninitializedPropertyAccessException.
     */
    override fun onShow() {
        // Get the ViewModel scoped to the activity
        viewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
    }

    override fun onHide() {
    }

    /**
     * The holder is rebuilt because the freshly inflated row replaces the views the old holder
     * pointed to, and the click listener must then be set again on the new button.
     */
    fun resetLayout() {
        // Remove the old StatTwo layout
        (viewHolder.statTwoRow as LinearLayout).removeAllViews()
        // Decode the layout
        val statOneLinearLayout = LayoutInflater.from(hostActivity)
            .inflate(R.layout.linearlayout_stattwo_quiz, viewHolder.statTwoRow as LinearLayout, false)
        (viewHolder.statTwoRow as LinearLayout).addView(statOneLinearLayout)
        // Recreate holder
        viewHolder = LayoutHolder(rootView, hostActivity)
        // Adjust callback
        (viewHolder.ratingBar as Button).setOnClickListener(ClickDispatcher(this, 16))
    }

    fun loadPesquisa() {
        val apiRequest = ApiRequest(hostActivity)
        // Code 0 marks a load, code 2 a sent answer; onAsyncOpResult passes it on as opId.
        apiRequest.operationCode = 0
        apiRequest.operationCallback = this
        // GET request without extra params
        apiRequest.sendGetRequest("getPesquisa")
        try {
            pesquisa = com.twitter.sdk.android.core.models.g_2.o(hostActivity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadPesquisaForQuestion(idPergunta: Int) {
        // Request for a specific question
        val apiRequest = ApiRequest(hostActivity)
        apiRequest.appendNullableParam(idPergunta, "idPergunta")
        apiRequest.operationCode = 0
        apiRequest.operationCallback = this
        apiRequest.sendGetRequest("getPesquisa")
        try {
            pesquisa = com.twitter.sdk.android.core.models.g_2.o(hostActivity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Callback for async operations
     */
    override fun onOperationComplete(opId: Int, response: JSONObject?, success: Boolean) {
        // Results are posted to messageHandler, so they are handled on the looper of the thread
        // that created this fragment, not inside this callback.
        val msg = Message()
        val b = AppUtils.createBundle(opId, "opId")
        com.yubico.yubikit.core.a_2.t(response, b, "response", "success", success)
        msg.data = b
        this.messageHandler.sendMessage(msg)
    }

    /**
     * OnCreateView
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Decode the layout
        rootView = inflater.inflate(R.layout.linearlayout_quiz, container, false)
        // Get the view holder
        viewHolder = LayoutHolder(rootView, hostActivity)
        // Recover the stored user
        val jsonUser = MainActivity.prefs.getString("prts:user:11FsERsC$*sdaQ!2", "")
        val user = Gson().fromJson(jsonUser, UserModel::class.java)
        // If the stored user is missing or cannot be parsed, reading std throws; after the second
        // attempt also fails, a toast is shown and isStd is false.
        try {
            isStd = user.std == 1
        } catch (e: Exception) {
            e.printStackTrace()
            val retriedUser = Gson().fromJson(jsonUser, UserModel::class.java)
            try {
                isStd = retriedUser.std == 1
            } catch (e: Exception) {
                Toast.makeText(hostActivity, resources.getString(R.string.error_in_process), Toast.LENGTH_SHORT).show()
                isStd = false
            }
        }
        val questionId = this.questionId
        // A positive questionId loads that question; -1 or any other non-positive value loads the
        // current pesquisa.
        if (questionId > 0) {
            loadPesquisaForQuestion(questionId)
        } else {
            loadPesquisa()
        }

        // Return
        return rootView
    }

    /**
     * Resume
     */
    override fun onResume() {
        super.onResume()

        com.twitter.sdk.android.tweetcomposer.UiUtils.logScreenView(requireActivity(), "int_pesquisa")

    }

    /**
     * onstop
     */
    override fun onStop() {
        // Clearing the layout on stop makes a returning view start from an empty stat row.
        super.onStop()
        // Reset layout
        resetLayout()

    }

    /**
     * Show a custom message
     */
    fun showMessage(title: String) {
        // Remove the old StatTwo layout
        (viewHolder.statTwoRow as LinearLayout).removeAllViews()
        // Decode the layout
        val statOneLinearLayout = LayoutInflater.from(hostActivity)
            .inflate(R.layout.linearlayout_unknown_player, viewHolder.statTwoRow as LinearLayout, false)
        (viewHolder.statTwoRow as LinearLayout).addView(statOneLinearLayout)
        // Recreate holder
        viewHolder = LayoutHolder(rootView, hostActivity)
        // Show LinearLayout
        (viewHolder.statThreeRow as LinearLayout).visibility = LinearLayout.VISIBLE
        (viewHolder.statOneRow as LinearLayout).visibility = LinearLayout.VISIBLE
        // Show info date visibility
        (viewHolder.dateText as LinearLayout).visibility = LinearLayout.VISIBLE
        // Set the title
        viewHolder.titleText.text = title
        // Set the subtitle
        viewHolder.subtitleText.text = ""
        // Set the value text
        viewHolder.valueText.setText(R.string.button_quiz_send)
        // Clear the answers panel
        if ((viewHolder.goalkeeperPanel as LinearLayout).childCount > 0) (viewHolder.goalkeeperPanel as LinearLayout).removeAllViews()
    }


    /**
     * Show pesquisa
     */
    fun showQuiz(quiz: QuizData) {
        quiz.isExclusivo()
        // Reset layout prior to first run
        resetLayout()

        // Kept so later steps can use the quiz currently shown.
        this.quiz = quiz
        // Make the pesquisa answerable
        this.answerable = true
        // Set if the pesquisa was unanswered yet
        answered = false
        // Reset total answers
        totalAnswers = 0
        // Show LinearLayout
        (viewHolder.statThreeRow as LinearLayout).visibility = LinearLayout.VISIBLE
        (viewHolder.statOneRow as LinearLayout).visibility = LinearLayout.VISIBLE
        // Show info date visibility
        (viewHolder.dateText as LinearLayout).visibility = LinearLayout.VISIBLE

        //Move scrollview to top
        (viewHolder.scrollView as ScrollView).fullScroll(View.FOCUS_UP)

        viewHolder.titleText.text = quiz.grupo
        viewHolder.subtitleText.text = quiz.pergunta
        // Clear the answers panel
        if ((viewHolder.goalkeeperPanel as LinearLayout).childCount > 0) (viewHolder.goalkeeperPanel as LinearLayout).removeAllViews()

        val inflater = LayoutInflater.from(hostActivity)
        // Setting OpenAnswer if has
        if (quiz.respAberta == 1) {
            val nLL = if (quiz.isExclusivo()) {
                inflater.inflate(R.layout.listitem_quiz_aberta, viewHolder.goalkeeperPanel as LinearLayout, false)
            } else {
                inflater.inflate(R.layout.listitem_quiz_aberta, viewHolder.goalkeeperPanel as LinearLayout, false)
            }
            // The answer input
            val answerView = nLL.findViewById<EditText>(R.id.answer)
            val buttonView = nLL.findViewById<TextView>(R.id.button)
            val buttonViewNew = nLL.findViewById<Button>(R.id.send_button)
            buttonViewNew!!.setOnClickListener(SurveyAnswerClickListener(this@OldPesquisaFragment, quiz, answerView, buttonView, buttonViewNew, 0))
            (viewHolder.goalkeeperPanel as LinearLayout).addView(nLL)
        }
        // Closed answers
        if (quiz.respostas != null) {
            // Sum all the answers' qtd
            for (answerClickable: RespostasData? in quiz.respostas) {
                // totalAnswers is reset to 0 above, so calling showQuiz again does not add onto an
                // earlier sum. A null entry throws here.
                answerClickable.run { totalAnswers += this!!.qtd }
            }
            // A list of views for answers in ui
            val list = ArrayList<View>()

            // Makes the answers' tags
            for (answerClickable: RespostasData? in quiz.respostas) {
                val nLL = if (quiz.isExclusivo()) {
                    inflater.inflate(R.layout.listitem_stattwo_layout, null, false)
                } else {
                    inflater.inflate(R.layout.listitem_stattwo_layout, null, false)
                }
                list.add(nLL)
                // New layout
                val multipleview = nLL.findViewById<RelativeLayout>(R.id.main_relativelayout)
                // Progress bar's graphic
                val progressBar = nLL.findViewById<ProgressBar>(R.id.progressbar)
                // The answer text's tag
                val itemTextView = nLL.findViewById<TextView>(R.id.stattwo_title)
                // The answer qtd/rate text's tag
                val itemQtdView = nLL.findViewById<TextView>(R.id.stattwo_value)
                itemTextView!!.text = answerClickable!!.resposta
                // The qtd stays hidden until the question is answered
                itemQtdView!!.visibility = View.GONE

                // This shows the raw qtd with a percent sign, while still hidden; showResults
                // later replaces it with the real rate.
                itemQtdView!!.text = ("${answerClickable.qtd}%")
                // Show the graphic
                progressBar!!.visibility = View.VISIBLE
                // Exclusive pesquisas start with a full bar, the others with an empty one
                if (quiz.isExclusivo()) {
                    // Exclusive pesquisas start with a full bar and the others with an empty one.
                    progressBar!!.progress = 100
                } else {
                    progressBar!!.progress = 0
                }
                // The sum loop has already finished, so this logs the full total, not a running
                // one.
                val os = arrayOf<Any>("quant: ${answerClickable.qtd} max: $totalAnswers")
                Logger.debug(*os)
                Logger.debug("${multipleview!!.height} ${progressBar!!.height}")

                nLL.setOnClickListener(androidx.media3.ui.m_2(this, quiz, answerClickable, progressBar, 1))

                /* Set up global layout listeners on the text and the progress bar */
                // Height shared between both listeners
                val holder = intArrayOf(0)

                // The last argument is 0 here and 1 in showResults, the only difference between
                // quiz and results setup.
                listenWhileAttached(nLL, ProgressHeightSyncListener(holder, itemTextView, progressBar, 0), ViewLayoutListener(0, progressBar, holder))
                // Add nLL to the main layout
                (viewHolder.goalkeeperPanel as LinearLayout).addView(nLL)
            }
            (viewHolder.scrollView as ScrollView).viewTreeObserver.addOnGlobalLayoutListener(androidx.compose.ui.platform.ScrollToTopLayoutListener(this, 1))
        }
        // Setting CTA
        (viewHolder.statThreeRow as LinearLayout).setOnClickListener(DispatchingClickListener(18, this, quiz))
        viewHolder.valueText.setText(R.string.label_quiz_enviar)

    }

    /**
     * Show pesquisa results
     */
    fun showResults(quiz: QuizData) {
        (viewHolder.goalkeeperPanel as LinearLayout).removeAllViews()
        // totalAnswers is not recomputed here; it holds the sum made by the last showQuiz, so that
        // call must have run on the same quiz first.
        val os = arrayOf<Any>("max: $totalAnswers")
        Logger.debug(*os)
        for (a: RespostasData? in quiz.respostas) {

            val nLL: View = if (quiz.isExclusivo()) {
                LayoutInflater.from(hostActivity).inflate(
                    R.layout.listitem_stattwo_counter,
                    null,
                    false
                )
            } else {
                LayoutInflater.from(hostActivity).inflate(
                    R.layout.listitem_stattwo_layout,
                    null,
                    false
                )
            }

            // New layout
            val multipleview = nLL.findViewById<RelativeLayout>(R.id.main_relativelayout)
            // Progress bar's graphic
            val progressBar = nLL.findViewById<ProgressBar>(R.id.progressbar)
            // The answer text's tag
            val itemTextView = nLL.findViewById<TextView>(R.id.stattwo_title)
            // The answer qtd/rate text's tag
            val itemQtdView = nLL.findViewById<TextView>(R.id.stattwo_value)

            itemTextView!!.text = a!!.resposta

            val os1 = arrayOf<Any>("max: $totalAnswers")
            Logger.debug(*os1)
            /* Get the rate in percentage */
            // With no votes at all every answer shows 0%.
            val porcValue = if (totalAnswers == 0) 0f else ((a.qtd.toFloat() / totalAnswers).toFloat()) * 100f
            // Keeps at most two decimals and drops trailing zeros: 33.3333 becomes "33.33", 25.0
            // becomes "25", and 100 still shows as "100".
            val numberFormat = DecimalFormat("##.##")
            val itemQtdViewString = "${numberFormat.format(porcValue)}%"
            val os2 = arrayOf<Any>(
                ("quant: ${a.qtd} " +
                        "max: $totalAnswers" +
                        "porc${Math.round(porcValue)}%")
            )
            Logger.debug(*os2)
            // The bar's max is totalAnswers and its progress is qtd, so it fills by the same ratio
            // as the percentage text.
            itemQtdView!!.visibility = View.VISIBLE
            itemQtdView!!.text = itemQtdViewString

            // Show the graphic
            progressBar!!.visibility = View.VISIBLE

            // Maximum for the progress, depends on the amount of answers
            progressBar!!.max = totalAnswers
            // Show the new graphic
            progressBar!!.setProgress(a.qtd, true)

            /* Set up global layout listeners on the text and the progress bar */
            // Height shared between both listeners
            val holder = intArrayOf(0)

            listenWhileAttached(nLL, ProgressHeightSyncListener(holder, itemTextView, progressBar, 1), ViewLayoutListener(1, progressBar, holder))
            (viewHolder.goalkeeperPanel as LinearLayout).addView(nLL)
        }
    }

    /**
     * Send pesquisa answer
     * @param perguntaId  Question ID
     * @param respostaId Answer ID, if its an option
     * @param quiz Text of an "aberta" answer
     * @param updatingExistingAnwer Whether only the question ID is sent
     */
    fun sendAnswer(perguntaId: Int, respostaId: Int?, quiz: String?, updatingExistingAnwer: Boolean) {
        val json = JSONObject()
        try {
            json.put("idPergunta", perguntaId)
            // The wait text is shown before the request goes out, in both branches.
            viewHolder.valueText.setText(R.string.message_quiz_wait)

            // When updating an existing answer only idPergunta is sent; idResposta and aberta are
            // dropped even if given.
            respostaId?.let { if (!updatingExistingAnwer) { json.put("idResposta", it) } }
            quiz?.let { if (!updatingExistingAnwer) { json.put("aberta", it) } }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Both branches post to the same endpoint with operationCode 2; they differ only in how
        // the ApiRequest is built.
        if (updatingExistingAnwer) {
            val apiRequest = ApiRequest(34, perguntaId, hostActivity)
            apiRequest.jsonBody = json.toString()
            apiRequest.operationCode = 2
            apiRequest.operationCallback = this
            apiRequest.sendPostRequest("pesquisas/setPesquisa")
        } else {
            val apiRequest = ApiRequest(hostActivity)
            apiRequest.jsonBody = json.toString()
            apiRequest.operationCode = 2 // Envia resposta
            apiRequest.operationCallback = this
            apiRequest.sendPostRequest("pesquisas/setPesquisa")
        }
    }

    /** Whether a user is signed in on this device. */
    val loggedIn: Boolean
        get() = app.photo.SecondaryUserViewModel.loggedIn

    /** Opens the quiz screen on the given quiz, in its normal frame. */
    fun openQuiz(quizId: Int) {
        startQuiz(quizId, null, null, false)
    }

    /** Opens the quiz screen on the given quiz with its title and picture, full screen or not. */
    fun startQuiz(quizId: Int, title: String?, image: String?, fullScreen: Boolean) {
        val intent = android.content.Intent(hostActivity, br.talvoria.flamengo.QuizActivity::class.java)
        intent.putExtra("id", quizId)
        intent.putExtra("tittle", title)
        intent.putExtra("img", image)
        intent.putExtra("fullScreen", fullScreen)
        startActivity(intent)
    }
}

/** The row's layout listeners sit on the window's observer only while the row is attached. */
internal fun listenWhileAttached(row: View, vararg listeners: ViewTreeObserver.OnGlobalLayoutListener) {
    row.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            listeners.forEach { v.viewTreeObserver.addOnGlobalLayoutListener(it) }
        }

        override fun onViewDetachedFromWindow(v: View) {
            listeners.forEach { v.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        }
    })
}
