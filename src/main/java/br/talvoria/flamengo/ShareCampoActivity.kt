/*
 * Screen that shows a shared lineup on a field view. onCreate reads the lineup id and title from
 * the intent and requests getEscalacao, and the reply comes back through onOperationComplete and
 * the handler. showPlayers then draws the formation and each player's card. Like the other
 * screens, it observes the account view model on resume and removes those observers on pause.
 */
package br.talvoria.flamengo

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.lifecycle.ViewModelProvider
import gb.ApiRequest
import app.auth.UserSession
import account.AccountViewModel as AuthViewModel
import app.callbacks.ActivityClickListener
import app.callbacks.CallbackAdapter
import app.motion.easing.CampoView
import app.ui.observers.ScreenUpdateObserver
import binding.LoginBinding
import data.PlayersData
import java.util.ArrayList
import org.json.JSONObject
import utils.AsyncOperation.IAsyncOpCallback
import handlers.HandlerCallback

class ShareCampoActivity : MainActivity(), IAsyncOpCallback {

    lateinit var views: LoginBinding
    /**
     * Cleared on every resume and not set anywhere in this class.
     */
    var pendingReload = false
    /**
     * Stays 1 when the intent has no id. An id extra that is not an int reads as -1, because
     * getIntExtra then returns its default.
     */
    var escalationId = 1
    val handler = Handler(HandlerCallback(this, 21))

    /**
     * A null response leaves the "response" key out of the Bundle rather than storing an empty
     * string.
     */
    override fun onOperationComplete(opId: Int, response: JSONObject?, success: Boolean) {
        val msg = Message()
        var data = Bundle()
        data.putInt("opId", opId)
        response?.let {
            data.putString("response", it.toString())
        }
        data.putBoolean("success", success)
        msg.setData(data)
        handler.sendMessage(msg)
    }

    lateinit var viewModel: AuthViewModel

    /**
     * Runs on every resume. It fetches the same AuthViewModel, sets a new session and adds a
     * ScreenUpdateObserver (code 6), which stopPolling removes on pause.
     */
    override fun initViewModel() {
        val session = UserSession(activity, prefs)
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[AuthViewModel::class.java]
        viewModel.session = session
        viewModel.resultLiveData.observe(
            this, ScreenUpdateObserver(this, 6)
        )
        viewModel.loadSession(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_campo)

        views = LoginBinding()
        views.actionText = findViewById(R.id.abTot)
        views.campoFrame = findViewById(R.id.frameCampo);
        views.titleText = findViewById(R.id.title)
        views.backImage = findViewById(R.id.backButton)
        views.formationCard = findViewById(R.id.formation_card)
        views.nameText = findViewById(R.id.homeBadge)
        views.levelText = findViewById(R.id.awayBadge)
        views.avatarImage = findViewById(R.id.homeLogo)
        views.actionButton = findViewById(R.id.backDayOneButton)
        views.loadingView = findViewById(R.id.lv)

        val intent = getIntent()
        if (intent.hasExtra("id")) {
            escalationId = intent.getIntExtra("id", -1)
        }
        views.actionText!!.setOnClickListener( ActivityClickListener(this, 1) )
        // getExtras()!! throws when the intent carries no extras at all. A missing tittle key only
        // sets empty text.
        views.titleText!!.setText(getIntent().getExtras()!!.getString("tittle"))

        val callback = CallbackAdapter(this, 7)
        val request = ApiRequest(activity)
        // appendNullableParam takes the value first and the name second.
        request.appendNullableParam(escalationId, "id")
        request.operationCallback = this
        request.validateCallback = callback
        request.operationCode = 0
        request.sendGetRequest("getEscalacao")
    }

    override fun onResume() {
        super.onResume()
        pendingReload = false
    }

    /**
     * viewModel is already set here, because MainActivity.onResume calls initViewModel before any
     * pause.
     */
    override fun stopPolling() {
        viewModel.resultLiveData.removeObservers(this)
    }

    /**
     * The CampoView is sized from the frame's current width and height, so this must run after the
     * frame has been laid out or both are 0. The formation is applied first, and then each player
     * is bound to a slot: a pos of 1 goes to slot 0. The action button's click then carries the
     * formation id.
     */
    fun showPlayers(formationId: Int, positions: ArrayList<PlayersData>) {
        views.loadingView!!.visibility = View.GONE

        val pitchView = CampoView(activity, R.layout.card_campo, views.campoFrame!!, views.campoFrame!!.width, views.campoFrame!!.height)
        val placer = pitchView

        placer.applyState(formationId, 0f)
        positions.forEach { player ->
            // Positions arrive 1-based, the field slots are 0-based
            placer.bindCard(player.pos - 1, player.img, player.nome)
        }

        views.actionButton!!.setOnClickListener(
            androidx.media3.ui.IdClickDispatch(this, formationId, 5)
        )
    }

    companion object {
        const val defaultValue = 0
    }
}
