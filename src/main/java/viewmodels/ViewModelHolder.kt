package viewmodels

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.photo.ImageLoader2
import br.talvoria.flamengo.StartMenuActivity
import com.garrevio.solsato.model.NavData
import features.tickets.datas.Cta
import features.tickets.datas.Header
import features.tickets.datas.Item
import features.tickets.datas.Nav
import features.tickets.datas.TicketsData
import gb.ApiRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import org.json.JSONObject
import utils.async.AsyncCall.AsyncCallback

/**
 * The tickets screen's state: the page read from the server ([ticketsData]), the error of the
 * last load and whether a loaded page may be shown ([shouldRefresh]). [activity] is the screen
 * the requests run in.
 */
class ViewModelHolder() : ViewModel() {
    constructor(activity: Activity) : this() {
        this.activity = activity
    }

    var activity: Activity? = null
    var ticketsData: TicketsData? by mutableStateOf(null)
    val error: MutableState<String?> = mutableStateOf(null)
    val shouldRefresh: MutableState<Boolean> = mutableStateOf(false)
    private var contentTracked = false

    fun loadTickets() {
        viewModelScope.launch(block = ViewModelLaunch(this, null))
    }

    /** Reads the tickets page; a failed request keeps the old page and sets [error]. */
    suspend fun fetchTickets() {
        val context = activity ?: return
        shouldRefresh.value = false
        error.value = null
        val (ok, reply) = suspendCoroutine<Pair<Boolean, JSONObject?>> { continuation ->
            val request = ApiRequest(context)
            request.successCallback = AsyncCallback { continuation.resume(true to it) }
            request.failureCallback = AsyncCallback { continuation.resume(false to it) }
            request.sendGetRequest("getTickets")
        }
        if (ok && reply != null) {
            ticketsData = parse(reply.optJSONObject("Object") ?: reply)
            shouldRefresh.value = true
        } else {
            error.value = reply?.optString("message", "") ?: ""
        }
    }

    /** Records that the page was shown, once a screen. */
    fun onContentShown(actionId: Int) {
        if (!contentTracked) {
            contentTracked = true
            activity?.let { ImageLoader2.track(it, actionId) }
        }
    }

    /** Opens what a header button or an item points at: in the main screen through its navigation, elsewhere its link. */
    fun open(nav: Nav) {
        val screen = activity ?: return
        if (screen is StartMenuActivity) {
            screen.handleNav(NavData(nav.track, nav.p, nav.t, nav.v, nav.embed, nav.url))
        } else if (nav.url.isNotEmpty()) {
            ImageLoader2.openLink(screen, nav.url)
        }
    }

    /** Hides the header: a header without id (-1) is not drawn. */
    fun hidingView() {
        ticketsData = ticketsData?.copy(header = Header())
    }

    private fun parse(body: JSONObject): TicketsData {
        val header = body.optJSONObject("header")?.let {
            Header(it.optInt("id", -1), it.optString("img"), it.optString("bg"), it.optString("text"), cta(it.optJSONObject("cta")))
        } ?: Header()
        val items = ArrayList<Item>()
        val list = body.optJSONArray("items")
        for (i in 0 until (list?.length() ?: 0)) {
            val item = list!!.getJSONObject(i)
            items.add(Item(item.optInt("id", -1), item.optString("img"), item.optString("title"), nav(item.optJSONObject("nav"))))
        }
        return TicketsData(header, items)
    }

    private fun cta(json: JSONObject?): Cta =
        if (json == null) Cta() else Cta(json.optString("title"), nav(json.optJSONObject("nav")))

    private fun nav(json: JSONObject?): Nav =
        if (json == null) Nav() else Nav(json.optString("track"), json.optInt("v", -1), json.optInt("t", -1),
            json.optInt("p", -1), json.optString("embed"), json.optString("url"))
}
