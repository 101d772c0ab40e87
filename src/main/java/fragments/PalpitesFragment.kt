/*
 * Shows the current prediction round as a stack of cards in one container: an intro card at index
 * 0, then one card per question, with only one card visible at a time. loadCurrentPalpite sends a
 * GET request. The reply comes back through onOperationComplete, which posts it to messageHandler
 * so the reply is handled on that handler's looper. populateCard builds and registers every card,
 * keeping views in viewsByIndex and answers in answersByIndex. showViewAt and updateNavigation
 * move between cards using currentPosition and questionCount. Sponsor banners attach layout
 * listeners, and onDestroy detaches them and clears the three handlers.
 */
package fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gb.ApiRequest
import app.feed.ActionClickListener
import app.feed.AppUtils
import app.feed.MessageHandlerCallback
import app.feed.PlayerSelectorAdapter
import app.photo.ImageLoader2
import br.talvoria.flamengo.PalpitesListActivity
import br.talvoria.flamengo.R
import data.PalpiteData
import data.PalpitePerguntaData
import data.SponsorData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Hashtable
import logging.Logger2
import org.json.JSONObject
import utils.AsyncOperation.IAsyncOpCallback
import games.GamesViewModel

open class PalpitesFragment : LazyLoadFragment, IAsyncOpCallback {
    
    /**
     * The no-argument form passes -1, which populateCard treats as "no list entry to open".
     */
    constructor() : this(-1)
    
    companion object {
        @JvmStatic
        fun findSponsorByType(type: Int, sponsors: ArrayList<SponsorData>): SponsorData? {
            for (sponsor in sponsors) {
                if (sponsor.t == type) {
                    return sponsor
                }
            }
            return null
        }
    }
    
    /**
     * Built when the fragment is constructed, so its messages are handled on the looper of the
     * thread that created the fragment, not on the thread that completes a request.
     */
    val messageHandler = Handler(MessageHandlerCallback(this, 4))
    
    /**
     * May be called from outside the UI thread. The result is packed into a Message and sent to
     * messageHandler rather than touching views here.
     */
    final override fun onOperationComplete(operationCode: Int, response: JSONObject?, success: Boolean) {
        val msg = Message()
        // The bundle starts from the operation code. The response and the success flag are then
        // added by the helper on the next line before the bundle is attached to the message.
        val extras = AppUtils.createBundle(operationCode, "opId")
        com.yubico.yubikit.core.a_2.t(response, extras, "response", "success", success)
        msg.data = extras
        messageHandler.sendMessage(msg)
    }
    
    /**
     * Each observer is kept next to its listener so onDestroy can detach the pair. A later card of
     * the same kind replaces both references.
     */
    var cardObserver: ViewTreeObserver? = null
    var textQuestionObserver: ViewTreeObserver? = null
    var radioQuestionObserver: ViewTreeObserver? = null
    var choiceQuestionObserver: ViewTreeObserver? = null
    var finalObserver: ViewTreeObserver? = null
    
    var cardLayoutListener: SponsorVisibilityListener? = null
    var textLayoutListener: SponsorVisibilityListener? = null
    var radioLayoutListener: SponsorVisibilityListener? = null
    var choiceLayoutListener: SponsorVisibilityListener? = null
    var finalLayoutListener: SponsorVisibilityListener? = null
    
    @JvmField var savedIndex: Int = 0
    var userSession: androidx.appcompat.app.AlertDialog? = null
    @JvmField var lastCount: Int = 0
    @JvmField var headerText: TextView? = null
    var palpite: PalpiteData? = null
    lateinit var viewHolder: com.android.volley.k
    @JvmField var adapter: PlayerSelectorAdapter? = null
    var currentView: View? = null
    /**
     * Set from the loaded round in populateCard. questionCount is the number of question cards and
     * also the last valid navigation position.
     */
    @JvmField var palpiteId: Int = 0
    @JvmField var questionCount: Int = 0
    @JvmField var currentPosition: Int = 0
    var targetId: Int = -1
    var viewModel: GamesViewModel? = null
    /**
     * Index 0 holds the intro card and indexes 1 to questionCount hold the question cards. An
     * index whose question type was not handled has no entry.
     */
    val viewsByIndex = Hashtable<Int, View>()
    /**
     * Keyed by the same question indexes as viewsByIndex. Each value has the form
     * "questionId:answer", for example "7:2/0" for a score question.
     */
    @JvmField val answersByIndex = Hashtable<Int, String>()
    /**
     * Cleared after the first score question is bound, so only that question gets an initial
     * answer from populateCard itself.
     */
    var firstBind: Boolean = true
    /**
     * When true, populateCard skips the expiry check and the action button is labelled submit on
     * every step.
     */
    @JvmField var expired: Boolean = false
    val sponsorHandler = Handler()
    val questionHandler = Handler()
    val delayHandler = Handler()
    
    constructor(targetId: Int) : super() {
        this.targetId = targetId
    }
    
    /**
     * Inflates the intro card and every question card into the container, fills them from
     * palpiteData, and registers each card by index. Only the intro card stays visible; question
     * cards start GONE. The hosting activity must already be attached, because it is dereferenced
     * with !!.
     */
    fun populateCard(palpiteData: PalpiteData) {
        questionCount = palpiteData.perguntas.size
        palpiteId = palpiteData.id
        
        val cardView = LayoutInflater.from(hostActivity)
            .inflate(R.layout.card_palpite_form, viewHolder.a as FrameLayout, false)
        
        val championshipText: TextView = cardView.findViewById<TextView>(R.id.championship_name_text_view)!!
        val roundText: TextView = cardView.findViewById<TextView>(R.id.round_name_text_view)!!
        val counterText: TextView = cardView.findViewById<TextView>(R.id.palpite_message_text_view)!!
        val expireDateText: TextView = cardView.findViewById<TextView>(R.id.match_day_text_view)!!
        val sponsorFrame: RelativeLayout = cardView.findViewById<RelativeLayout>(R.id.relative_sponsor_content)!!
        val sponsorButton: Button = cardView.findViewById<Button>(R.id.sponsor_button)!!
        val clubImage1: ImageView = cardView.findViewById<ImageView>(R.id.club_image_view_1)!!
        val clubImage2: ImageView = cardView.findViewById<ImageView>(R.id.club_image_view_2)!!
        
        // A non-null more field reveals the "more" button. If a target id was passed to the
        // constructor, the list activity is opened once, and the id is then reset to -1 so a later
        // load does not open it again.
        if (palpiteData.more != null) {
            (viewHolder.f as Button).visibility = View.VISIBLE
            (viewHolder.f as Button).setOnClickListener(PalpiteButtonClickListener(this, 7))
            if (targetId != -1) {
                val intent = Intent(hostActivity, PalpitesListActivity::class.java)
                intent.putExtra("id", targetId)
                startActivity(intent)
                targetId = -1
            }
        }
        
        championshipText.text = palpiteData.campeonato
        // dataHoraJogo is split on its first space into a date part and a time part. A value with
        // no space makes index 1 out of range.
        val dateTimeSplit = palpiteData.dataHoraJogo.split(" ")
        val dateStr = hostActivity!!.resources.getString(R.string.title_match_dated) + 
                      ImageLoader2.formatDate(dateTimeSplit[0])
        // Only the first five characters of the time part are kept, so "16:30:00" becomes "16:30".
        // That text has no space or dash, so it passes through the branches below unchanged.
        val timeStr = " às " + dateTimeSplit[1].substring(0, 5).let { time ->
            if (time.contains(" ")) {
                val parts = time.split(" ")[0].split("-")
                if (parts.size >= 3) parts[2] + "." + parts[1] + "." + parts[0] else time
            } else {
                val parts = time.split("-")
                if (parts.size >= 3) parts[2] + "." + parts[1] + "." + parts[0] else time
            }
        }
        expireDateText.text = dateStr + timeStr
        
        // Only the first five characters of the formatted date are shown next to the round name.
        val formattedDate = ImageLoader2.formatDate(palpiteData.dataHoraJogo.split(" ")[0]).substring(0, 5)
        roundText.text = "${palpiteData.rodada} - $formattedDate"
        
        // The layout's template text uses placeholders: @ becomes the question count, * and %
        // become the two club names, and # becomes the coin amount.
        counterText.text = counterText.text.toString()
            .replace("@", palpiteData.perguntas.size.toString())
            .replace("*", palpiteData.clube1)
            .replace("%", palpiteData.clube2)
            .replace("#", palpiteData.coins.toString())
        
        ImageLoader2.loadImage(hostActivity, palpiteData.imgClube1, clubImage1)
        ImageLoader2.loadImage(hostActivity, palpiteData.imgClube2, clubImage2)
        
        (viewHolder.a as FrameLayout).addView(cardView)
        // The intro card takes index 0, so question indexes start at 1.
        registerView(cardView, 0)
        
        currentView = cardView
        
        // Both sides are written as yyyyMMddHHmm digits. Numeric order of such numbers matches
        // time order, so only the sign of the difference is used, not its size. Zero or less means
        // the deadline has passed, and the action button is dimmed and given a different click
        // listener.
        if (!expired) {
            // Expiry and current time are compared as yyyyMMddHHmm numbers
            val timeRemaining = palpiteData.expire
                .replace("-", "")
                .replace(":", "")
                .replace(" ", "")
                .substring(0, 12)
                .toDouble() - 
                SimpleDateFormat("yyyyMMddHHmm")
                    .format(Calendar.getInstance().time)
                    .toDouble()
            
            Logger2.log(timeRemaining.toString())
            if (!(timeRemaining > 0)) {
                (viewHolder.h as Button).alpha = 0.5f
                (viewHolder.h as Button).setOnClickListener(ActionClickListener(0))
            }
        }
        
        // A sponsor list with no type-1 entry hides the intro card's banner and its button. A null
        // list leaves them as the layout declares them.
        if (palpiteData.sponsor != null) {
            val firstSponsor = findSponsorByType(1, palpiteData.sponsor)
            if (firstSponsor != null) {
                // Only the tracking call is guarded, so a failure there does not stop the banner
                // from being shown.
                try {
                    val trackContext = requireContext()
                    ImageLoader2.trackEvent(259, firstSponsor.data!!.id, trackContext)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                
                val sponsorCard = LayoutInflater.from(hostActivity)
                    .inflate(R.layout.cardview_sponsor, sponsorFrame, false)
                
                // A pvt of -1 leaves the banner unshown even though a type-1 sponsor was found.
                if (firstSponsor.pvt != -1) {
                    sponsorFrame.visibility = View.VISIBLE
                    ImageLoader2.loadSponsorImage(hostActivity, firstSponsor, sponsorCard, sponsorHandler, R.drawable.botao_alpha)
                    sponsorFrame.addView(sponsorCard)
                    
                    // The call-to-action button appears only when the link, label and both colours
                    // are all non-empty. The colours are stored without a leading '#', so "FF0000"
                    // is parsed as "#FF0000".
                    if (firstSponsor.data!!.let { 
                            it.link.isNotEmpty() && it.cta.isNotEmpty() && 
                            it.ctaBGColor.isNotEmpty() && it.ctaFontColor.isNotEmpty() 
                        }) {
                        sponsorButton.text = firstSponsor.data!!.cta
                        sponsorButton.background.setTint(Color.parseColor("#${firstSponsor.data!!.ctaBGColor}"))
                        sponsorButton.setTextColor(Color.parseColor("#${firstSponsor.data!!.ctaFontColor}"))
                        sponsorButton.setOnClickListener(SponsorClickListener(this, firstSponsor, 1))
                        sponsorButton.visibility = View.VISIBLE
                    }
                    
                    // A one-element array shared with the listener, so the listener can record the
                    // last visibility it saw across layout passes.
                    val visibility = intArrayOf(View.GONE)
                    val listener = SponsorVisibilityListener(this, cardView, visibility, firstSponsor, 0)
                    cardLayoutListener = listener
                    cardObserver = cardView.viewTreeObserver
                    cardView.viewTreeObserver.addOnGlobalLayoutListener(listener)
                }
            } else {
                sponsorButton.visibility = View.GONE
                sponsorFrame.visibility = View.GONE
            }
        }
        
        // Builds one card per question. Question i is registered at index i + 1, so index 0 stays
        // with the intro card. The type-2 sponsor is looked up again for each question, so every
        // question card shows the same sponsor.
        for (index in 0 until palpiteData.perguntas.size) {
            val questionType = (palpiteData.perguntas[index] as PalpitePerguntaData).tipo
            val questionIndex = index + 1
            val question = palpiteData.perguntas[index] as PalpitePerguntaData
            val nextSponsor = if (palpiteData.sponsor != null) findSponsorByType(2, palpiteData.sponsor) else null
            
            // The type chooses the layout: 1 is a two-score entry, 2 is a radio choice, and 3 is a
            // button that opens a selector. Any other type adds no card and registers no view at
            // that index.
            when (questionType) {
                1 -> {
                    val questionCard = LayoutInflater.from(hostActivity)
                        .inflate(R.layout.cardview_palpite_pergunta_texto, viewHolder.a as FrameLayout, false)
                    
                    val champText = questionCard.findViewById<TextView>(R.id.championship_name_text_view)
                    val roundTextView = questionCard.findViewById<TextView>(R.id.round_name_text_view)
                    val questionTextView = questionCard.findViewById<TextView>(R.id.palpite_message_text_view)
                    val sponsorContent = questionCard.findViewById<RelativeLayout>(R.id.relative_sponsor_content)
                    val club1ImageView = questionCard.findViewById<ImageView>(R.id.club_image_view_1)
                    val club1NameTextView = questionCard.findViewById<TextView>(R.id.club_name_text_view_1)
                    val club1EditText = questionCard.findViewById<EditText>(R.id.club_1_edit_text)
                    val club2ImageView = questionCard.findViewById<ImageView>(R.id.club_image_view_2)
                    val club2NameTextView = questionCard.findViewById<TextView>(R.id.club_name_text_view_2)
                    val club2EditText = questionCard.findViewById<EditText>(R.id.club_2_edit_text)
                    
                    val dateTimeSplit = palpiteData.dataHoraJogo.split(" ")
                    val dateStr = ImageLoader2.formatDate(dateTimeSplit[0]).substring(0, 5)
                    roundTextView!!.text = "${palpiteData.rodada} - $dateStr"
                    
                    champText!!.text = palpiteData.campeonato
                    questionTextView!!.text = question.pergunta
                    club1NameTextView!!.text = palpiteData.clube1
                    club2NameTextView!!.text = palpiteData.clube2
                    
                    ImageLoader2.loadImage(hostActivity, palpiteData.imgClube1, club1ImageView)
                    ImageLoader2.loadImage(hostActivity, palpiteData.imgClube2, club2ImageView)
                    
                    // A stored score is shown and made unfocusable so it cannot be edited. An
                    // empty field stays editable.
                    if (question.v1 != null) {
                        club1EditText!!.setText(question.v1)
                        club1EditText!!.isFocusable = false
                    }
                    if (question.v2 != null) {
                        club2EditText!!.setText(question.v2)
                        club2EditText!!.isFocusable = false
                    }
                    
                    // One-element holders shared by the two watchers below, so the watcher on
                    // either field can rebuild the answer with the other field's current score.
                    val score1Ref = arrayOf("0")
                    val score2Ref = arrayOf("0")
                    
                    // Empty fields count as 0. For question id 7 with a first field of "2" and an
                    // empty second field, the stored answer ends as "7:2/0". The first
                    // registerAnswer call is overwritten by the second at the same index.
                    if (firstBind) {
                        score1Ref[0] = if (club1EditText!!.text.toString() != "") 
                            club1EditText!!.text.toString() else "0"
                        registerAnswer(questionIndex, "${question.id}:${score1Ref[0]}/${score2Ref[0]}")
                        score2Ref[0] = if (club2EditText!!.text.toString() != "") 
                            club2EditText!!.text.toString() else "0"
                        registerAnswer(questionIndex, "${question.id}:${score1Ref[0]}/${score2Ref[0]}")
                        firstBind = false
                    }
                    
                    // The last argument tells the two watchers apart: 0 for the first club's field
                    // and 1 for the second's.
                    club1EditText!!.addTextChangedListener(
                        ScoreTextWatcher(this, score1Ref, club1EditText, question, score2Ref, questionIndex, 0)
                    )
                    club2EditText!!.addTextChangedListener(
                        ScoreTextWatcher(this, score2Ref, club2EditText, question, score1Ref, questionIndex, 1)
                    )
                    
                    (viewHolder.a as FrameLayout).addView(questionCard)
                    registerView(questionCard, questionIndex)
                    // Hidden after it has been added and registered. showViewAt is what makes it
                    // visible later.
                    questionCard.visibility = View.GONE
                    
                    if (palpiteData.sponsor != null) {
                        if (nextSponsor != null) {
                            val sponsorCard = LayoutInflater.from(hostActivity)
                                .inflate(R.layout.cardview_sponsor, sponsorContent, false)
                            
                            if (nextSponsor.pvt != -1) {
                                sponsorContent!!.visibility = View.VISIBLE
                                ImageLoader2.loadSponsorImage(hostActivity, nextSponsor, sponsorCard, questionHandler, R.drawable.rounded_button)
                                sponsorContent!!.addView(sponsorCard)
                                
                                // Captures GONE, because the card was hidden just above, so the
                                // listener starts from the hidden state.
                                val visibility = intArrayOf(questionCard.visibility)
                                val listener = SponsorVisibilityListener(this, questionCard, visibility, nextSponsor, 2)
                                textLayoutListener = listener
                                textQuestionObserver = questionCard.viewTreeObserver
                                questionCard.viewTreeObserver.addOnGlobalLayoutListener(listener)
                            }
                        } else {
                            sponsorContent!!.visibility = View.GONE
                        }
                    }
                }
                2 -> {
                    val questionCard = LayoutInflater.from(hostActivity)
                        .inflate(R.layout.cardview_palpite_pergunta_radio, viewHolder.a as FrameLayout, false)
                    
                    val champText = questionCard.findViewById<TextView>(R.id.championship_name_text_view)
                    val roundTextView = questionCard.findViewById<TextView>(R.id.round_name_text_view)
                    val questionTextView = questionCard.findViewById<TextView>(R.id.palpite_message_text_view)
                    val radioGroup = questionCard.findViewById<RadioGroup>(R.id.radio_group)
                    val sponsorContent = questionCard.findViewById<RelativeLayout>(R.id.relative_sponsor_content)
                    
                    champText!!.text = palpiteData.campeonato
                    roundTextView!!.text = palpiteData.rodada
                    questionTextView!!.text = question.pergunta
                    
                    // A stored choice of 0 checks child 1 and a stored 1 checks child 0. Any other
                    // value checks neither. Both buttons are disabled so the stored choice cannot
                    // be changed. No answer is recorded for this restore, because it happens
                    // before RadioChoiceListener is attached to the group.
                    if (question.v1 != null) {
                        val selectedValue = Integer.parseInt(question.v1)
                        val yesButton = radioGroup!!.getChildAt(1) as RadioButton
                        val noButton = radioGroup!!.getChildAt(0) as RadioButton
                        
                        yesButton.isEnabled = false
                        yesButton.isFocusable = false
                        noButton.isEnabled = false
                        noButton.isFocusable = false
                        
                        when (selectedValue) {
                            0 -> yesButton.toggle()
                            1 -> noButton.toggle()
                        }
                        
                        radioGroup!!.setOnCheckedChangeListener(NoOpCheckedListener())
                    }
                    
                    // setOnCheckedChangeListener keeps one listener per group, so this one
                    // replaces any listener set above.
                    radioGroup!!.setOnCheckedChangeListener(RadioChoiceListener(this, question, questionIndex))
                    
                    (viewHolder.a as FrameLayout).addView(questionCard)
                    registerView(questionCard, questionIndex)
                    questionCard.visibility = View.GONE
                    
                    if (palpiteData.sponsor != null) {
                        if (nextSponsor != null) {
                            val sponsorCard = LayoutInflater.from(hostActivity)
                                .inflate(R.layout.cardview_sponsor, sponsorContent, false)
                            
                            if (nextSponsor.pvt != -1) {
                                sponsorContent!!.visibility = View.VISIBLE
                                ImageLoader2.loadSponsorImage(hostActivity, nextSponsor, sponsorCard, questionHandler, R.drawable.rounded_button)
                                sponsorContent!!.addView(sponsorCard)
                                
                                val visibility = intArrayOf(questionCard.visibility)
                                val listener = SponsorVisibilityListener(this, questionCard, visibility, nextSponsor, 3)
                                radioLayoutListener = listener
                                radioQuestionObserver = questionCard.viewTreeObserver
                                questionCard.viewTreeObserver.addOnGlobalLayoutListener(listener)
                            }
                        } else {
                            sponsorContent!!.visibility = View.GONE
                        }
                    }
                }
                3 -> {
                    val questionCard = LayoutInflater.from(hostActivity)
                        .inflate(R.layout.cardview_palpite_pergunta_choice, viewHolder.a as FrameLayout, false)
                    
                    val champText = questionCard.findViewById<TextView>(R.id.championship_name_text_view)
                    val roundTextView = questionCard.findViewById<TextView>(R.id.round_name_text_view)
                    val questionTextView = questionCard.findViewById<TextView>(R.id.palpite_message_text_view)
                    val sponsorContent = questionCard.findViewById<RelativeLayout>(R.id.relative_sponsor_content)
                    val choiceButton = questionCard.findViewById<TextView>(R.id.player_selector_button)
                    
                    champText!!.text = palpiteData.campeonato
                    roundTextView!!.text = palpiteData.rodada
                    questionTextView!!.text = question.pergunta
                    
                    choiceButton!!.setOnClickListener(ActionClickListener(0))
                    
                    // With a stored answer, the button shows the stored label in v2, or a fallback
                    // string when v2 is null. It is then disabled so the selector cannot be opened
                    // again from this card.
                    if (question.v1 != null) {
                        if (question.v2 != null) {
                            choiceButton!!.text = question.v2
                        } else {
                            choiceButton!!.text = resources.getString(R.string.choice_option)
                        }
                        choiceButton!!.isEnabled = false
                        choiceButton!!.setOnClickListener(ActionClickListener(0))
                    }
                    
                    // This listener replaces the earlier ones on the button. It receives the
                    // button and the question index so the chosen answer can be written back to
                    // this card and stored.
                    choiceButton!!.setOnClickListener(PalpiteClickListener(this, choiceButton, questionIndex, question))
                    
                    (viewHolder.a as FrameLayout).addView(questionCard)
                    registerView(questionCard, questionIndex)
                    questionCard.visibility = View.GONE
                    
                    if (palpiteData.sponsor != null) {
                        if (nextSponsor != null) {
                            val sponsorCard = LayoutInflater.from(hostActivity)
                                .inflate(R.layout.cardview_sponsor, sponsorContent, false)
                            
                            if (nextSponsor.pvt != -1) {
                                sponsorContent!!.visibility = View.VISIBLE
                                ImageLoader2.loadSponsorImage(hostActivity, nextSponsor, sponsorCard, questionHandler, R.drawable.rounded_button)
                                sponsorContent!!.addView(sponsorCard)
                                
                                val visibility = intArrayOf(questionCard.visibility)
                                val listener = SponsorVisibilityListener(this, questionCard, visibility, nextSponsor, 4)
                                choiceLayoutListener = listener
                                choiceQuestionObserver = questionCard.viewTreeObserver
                                questionCard.viewTreeObserver.addOnGlobalLayoutListener(listener)
                            }
                        } else {
                            sponsorContent!!.visibility = View.GONE
                            // Ends this iteration early. Type 3 is the last branch, so the result
                            // is the same as falling through.
                            continue
                        }
                    }
                }
                else -> Unit
            }
        }
    }
    
    /**
     * The counter shows "position/count", for example "2/5". The previous label is shown only
     * after the first question, and the next label only before the last one. The action button's
     * text changes only when a label's visibility actually changes: it reads finish on the last
     * question, or submit in every case when expired is true.
     */
    fun updateNavigation() {
        val counterText = "$currentPosition/$questionCount"
        (viewHolder.d as TextView).text = counterText
        
        if (currentPosition > 1) {
            if ((viewHolder.c as TextView).visibility == View.INVISIBLE) {
                (viewHolder.c as TextView).visibility = View.VISIBLE
                (viewHolder.h as Button).setText(if (expired) {
                    R.string.button_submit
                } else {
                    R.string.button_next
                })
            }
        } else if ((viewHolder.c as TextView).visibility == View.VISIBLE) {
            (viewHolder.c as TextView).visibility = View.INVISIBLE
            (viewHolder.h as Button).setText(if (expired) {
                R.string.button_submit
            } else {
                R.string.button_next
            })
        }
        
        if (currentPosition < questionCount) {
            if ((viewHolder.e as TextView).visibility == View.INVISIBLE) {
                (viewHolder.e as TextView).visibility = View.VISIBLE
                (viewHolder.h as Button).setText(if (expired) {
                    R.string.button_submit
                } else {
                    R.string.button_next
                })
            }
        } else if ((viewHolder.e as TextView).visibility == View.VISIBLE) {
            (viewHolder.e as TextView).visibility = View.INVISIBLE
            (viewHolder.h as Button).setText(if (expired) {
                R.string.button_submit
            } else {
                R.string.button_finish
            })
        }
    }
    
    /**
     * Hides the card currently shown and shows the card registered at index. An index with no
     * registered card changes nothing, and currentView keeps pointing at the old card.
     */
    fun showViewAt(index: Int) {
        if (viewsByIndex.containsKey(index)) {
            if (currentView?.visibility == View.VISIBLE) {
                currentView?.visibility = View.GONE
            }
            currentView = viewsByIndex[index]
            currentView?.visibility = View.VISIBLE
        }
    }
    
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every view that the rest of the class reads through viewHolder is looked up here. This
        // must happen before loadCurrentPalpite, because the reply fills these views.
        val view = inflater.inflate(R.layout.fragment_palpites, container, false)
        
        val holder = com.android.volley.k()
        holder.a = view.findViewById<FrameLayout>(R.id.card_container)
        holder.b = view.findViewById<View>(R.id.ph)
        holder.c = view.findViewById<TextView>(R.id.previous_label)
        holder.d = view.findViewById<TextView>(R.id.counter_label)
        holder.e = view.findViewById<TextView>(R.id.next_label)
        val headerImage = view.findViewById<ImageView>(R.id.header_image_view)
        holder.f = view.findViewById<Button>(R.id.more_button)
        val contentLayout = view.findViewById<LinearLayout>(R.id.content_layout)
        holder.h = view.findViewById<Button>(R.id.action_button)
        holder.g = view.findViewById<Button>(R.id.sponsor_button)
        holder.i = view.findViewById<View>(R.id.loading_view)
        holder.j = view.findViewById<RecyclerView>(R.id.recycler_view)
        holder.k = view.findViewById<TextView>(R.id.header_label)
        viewHolder = holder
        
        // Starts the load before the click listeners are attached. The reply cannot be handled
        // until this method returns, because it arrives through a posted message.
        loadCurrentPalpite()
        
        (viewHolder.c as TextView).setOnClickListener(PalpiteButtonClickListener(this, 0))
        (viewHolder.e as TextView).setOnClickListener(PalpiteButtonClickListener(this, 1))
        (viewHolder.h as Button).setOnClickListener(PalpiteButtonClickListener(this, 2))
        (viewHolder.k as TextView).setOnClickListener(PalpiteButtonClickListener(this, 3))
        
        return view
    }
    
    /**
     * Each cleanup step has its own try block, so a null observer or an observer that is no longer
     * alive does not skip the steps after it. Clearing the handlers stops pending sponsor and
     * delay work from running after destroy.
     */
    final override fun onDestroy() {
        super.onDestroy()
        try { sponsorHandler.removeCallbacksAndMessages(null) } catch (ex: Exception) { ex.printStackTrace() }
        try { questionHandler.removeCallbacksAndMessages(null) } catch (ex: Exception) { ex.printStackTrace() }
        try { delayHandler.removeCallbacksAndMessages(null) } catch (ex: Exception) { ex.printStackTrace() }
        try { cardObserver!!.removeOnGlobalLayoutListener(cardLayoutListener) } catch (ex: Exception) { ex.printStackTrace() }
        try { textQuestionObserver!!.removeOnGlobalLayoutListener(textLayoutListener) } catch (ex: Exception) { ex.printStackTrace() }
        try { radioQuestionObserver!!.removeOnGlobalLayoutListener(radioLayoutListener) } catch (ex: Exception) { ex.printStackTrace() }
        try { choiceQuestionObserver!!.removeOnGlobalLayoutListener(choiceLayoutListener) } catch (ex: Exception) { ex.printStackTrace() }
        try { finalObserver!!.removeOnGlobalLayoutListener(finalLayoutListener) } catch (ex: Exception) { ex.printStackTrace() }
    }
    
    /**
     * Logs the screen view on every resume. The view model is scoped to the activity, so it is
     * shared with other fragments of the same activity.
     */
    final override fun onResume() {
        super.onResume()
        com.twitter.sdk.android.tweetcomposer.UiUtils.logScreenView(requireActivity(), "int_palpites")
        viewModel = ViewModelProvider(requireActivity())[GamesViewModel::class.java]
    }
    
    /**
     * Resets navigation to the intro card and requests the current round. The reply is tagged with
     * operation code 0 and is delivered through onOperationComplete.
     */
    fun loadCurrentPalpite() {
        currentPosition = 0
        val request = ApiRequest(hostActivity)
        request.validateCallback = AthleteSelectListener(this, 3)
        request.operationCode = 0
        request.operationCallback = this
        request.sendGetRequest("getPalpiteAtual")
        userSession = com.twitter.sdk.android.core.models.g_2.o(hostActivity)
    }
    
    /**
     * Shows the selector panel and fills it with the given items. Both lists must be ArrayLists,
     * because any other list type makes the casts below throw.
     */
    fun showList(items: List<*>, selectedItems: List<*>) {
        (viewHolder.i as View).visibility = View.VISIBLE
        adapter = PlayerSelectorAdapter(
            hostActivity,
            items as ArrayList<*>,
            selectedItems as ArrayList<*>,
            AthleteSelectListener(this, 1)
        )
        (viewHolder.j as RecyclerView).adapter = adapter
        (viewHolder.j as RecyclerView).layoutManager = LinearLayoutManager(hostActivity)
    }
    
    /**
     * A later call with the same index replaces the earlier view. Hashtable rejects null keys and
     * null values.
     */
    fun registerView(view: View, index: Int) {
        viewsByIndex[index] = view
    }
    
    /**
     * Overwrites any answer already stored at this index, so the most recent call wins.
     */
    fun registerAnswer(index: Int, answer: String) {
        answersByIndex[index] = answer
    }
}
