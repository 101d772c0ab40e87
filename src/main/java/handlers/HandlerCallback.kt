package handlers

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import app.photo.ApiConfig
import app.photo.ImageLoader2
import app.util.AppHelper
import br.talvoria.flamengo.CentralNoticiasActivity
import br.talvoria.flamengo.ItemLojaActivity
import br.talvoria.flamengo.LojaTimeActivity
import br.talvoria.flamengo.MatchHistoryActivity
import br.talvoria.flamengo.NotificationFragment
import br.talvoria.flamengo.OptInActivity
import br.talvoria.flamengo.PalpitesListActivity
import br.talvoria.flamengo.PerfilAtletaActivity
import br.talvoria.flamengo.PlayerActivity
import br.talvoria.flamengo.PlaylistActivity
import br.talvoria.flamengo.QuizActivity
import br.talvoria.flamengo.RankingActivity
import br.talvoria.flamengo.R
import br.talvoria.flamengo.SplashActivity
import br.talvoria.flamengo.UpdateAppActivity
import com.google.gson.Gson
import data.AtletaData
import data.BannerData
import data.FilterData
import data.GraficValues
import data.MatchHistoryData
import data.NotificationData
import data.OptInData
import data.PalpiteData
import data.PlaylistItemData
import data.PositonData
import data.ProdutoData
import data.ProdutoFData
import data.QuizData
import data.RankData
import fragments.ChartFragment
import gb.ApiRequest
import logging.Logger2
import org.json.JSONObject

/**
 * The screens' message callbacks in one class: kind selects the role and target is the object
 * the role works on. The screens post their server replies as "opId", "response" (the JSON text)
 * and "success"; a list comes under Object.itens, a single record as Object. Kind 22 handles the
 * splash's version answer (opId 1); kind 24 hands an [ApiRequest]'s reply to
 * [ApiRequest.handleResponse] on the handler's thread. A failed reply shows the server's message
 * where it has one. A kind without a role here leaves the message unhandled.
 */
class HandlerCallback(@JvmField val target: Any, @JvmField val kind: Int) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        val data = msg.data
        return when (kind) {
            22 -> {
                if (data.getInt("opId") == 1) {
                    onVersionAnswer(target as SplashActivity, data.getString("response"), data.getBoolean("success"))
                }
                true
            }
            0, 4, 7, 10, 11, 12, 13, 15, 16, 17, 18, 19, 20 -> {
                val json = data.getString("response")?.let { JSONObject(it) } ?: JSONObject()
                if (data.getBoolean("success")) {
                    onReply(data.getInt("opId"), json)
                } else {
                    showFailure(json)
                }
                true
            }
            24 -> {
                ApiRequest.handleResponse(
                    target as ApiRequest,
                    data.getInt("currentRequestCount"),
                    data.getString("responseData") ?: ""
                )
                true
            }
            else -> false
        }
    }

    /** An accepted reply: each screen gets the records of the request it made. */
    private fun onReply(opId: Int, json: JSONObject) {
        when (kind) {
            0 -> record(json, ProdutoData::class.java)?.let { (target as ItemLojaActivity).bindProduct(it) }
            4 -> {
                // opId is the period asked (1 current, 2 previous, 3 last); its values are kept
                // for redrawing and drawn now, the first two moved to the end.
                val chart = target as ChartFragment
                val values = items(json, Array<GraficValues>::class.java)
                if (values.size >= 2) {
                    ChartFragment.rotateTwice(values)
                    when (opId) {
                        1 -> chart.currentValues = values
                        2 -> chart.previousValues = values
                        else -> chart.lastValues = values
                    }
                    chart.updateChart(values)
                }
            }
            7 -> {
                val screen = target as CentralNoticiasActivity
                // opId 1 answers the categories request and 0 a page of news.
                if (opId == 1) {
                    screen.populateFilters(items(json, Array<FilterData>::class.java))
                } else {
                    val news = items(json, Array<BannerData>::class.java)
                    if (news.isNotEmpty()) screen.showNoticias(news)
                }
            }
            10 -> {
                val screen = target as LojaTimeActivity
                // opId 1 answers the categories request and 0 the products of the filter asked;
                // the product list is replaced even when the filter found none.
                if (opId == 1) {
                    screen.addCategoryButtons(items(json, Array<FilterData>::class.java))
                } else {
                    screen.showProducts(items(json, Array<ProdutoFData>::class.java))
                }
            }
            11 -> record(json, MatchHistoryData::class.java)?.let { (target as MatchHistoryActivity).bindMatch(it) }
            12 -> {
                val notifications = items(json, Array<NotificationData>::class.java)
                if (notifications.isNotEmpty()) (target as NotificationFragment).showNotifications(notifications)
            }
            13 -> if (opId == 0) {
                record(json, OptInData::class.java)?.let { (target as OptInActivity).bindCampaign(it) }
            } else {
                val message = json.optString("msg", json.optString("Message"))
                if (message.isNotEmpty()) (target as OptInActivity).showErrorDialog(message)
            }
            15 -> {
                val palpites = items(json, Array<PalpiteData>::class.java)
                if (palpites.isNotEmpty()) (target as PalpitesListActivity).showPalpites(palpites)
            }
            16 -> record(json, AtletaData::class.java)?.let { (target as PerfilAtletaActivity).showAthlete(it) }
            17 -> record(json, PlaylistItemData::class.java)?.let { (target as PlayerActivity).bindAudio(it) }
            18 -> {
                // An empty page adds nothing (the list's header needs a first item).
                val playlists = items(json, Array<PlaylistItemData>::class.java)
                if (playlists.isNotEmpty()) (target as PlaylistActivity).showPlaylists(playlists)
            }
            // Only the question (opId 0) needs the screen; the answers it posts (opId 1) need
            // nothing back.
            19 -> if (opId == 0) record(json, QuizData::class.java)?.let { (target as QuizActivity).showQuestion(it) }
            20 -> {
                val screen = target as RankingActivity
                if (opId == 0) {
                    // The groups; the screen opens the first one, so an empty answer shows none.
                    val groups = items(json, Array<PositonData>::class.java)
                    if (groups.isNotEmpty()) screen.showPositions(groups)
                } else {
                    // A page of the group's ranking. The reply names no position of the user's
                    // own, so on the first page the user's card is hidden.
                    screen.showRanking(items(json, Array<RankData>::class.java), null)
                }
            }
        }
    }

    private fun <T> items(json: JSONObject, type: Class<Array<T>>): ArrayList<T> {
        val list = json.optJSONObject("Object")?.optJSONArray("itens") ?: return ArrayList()
        return ArrayList(Gson().fromJson(list.toString(), type).asList())
    }

    private fun <T> record(json: JSONObject, type: Class<T>): T? =
        json.optJSONObject("Object")?.let { Gson().fromJson(it.toString(), type) }

    /** A failed reply: the server's message, when it sent one, is shown. */
    private fun showFailure(json: JSONObject) {
        val message = json.optString("msg", json.optString("Message"))
        val context = when (val screen = target) {
            is android.content.Context -> screen
            is androidx.fragment.app.Fragment -> screen.context
            else -> null
        }
        if (message.isNotEmpty() && context != null) {
            ImageLoader2.showMessage(context, message)
        } else {
            Logger2.logWarning("request failed", kind, json)
        }
    }

    /**
     * A failed answer shows the error layout with the server's message (or the generic error);
     * its button retries. Status 425 (with a link) and 666 open the update screen in place of the
     * splash; any other accepted answer goes on to the login check.
     */
    private fun onVersionAnswer(activity: SplashActivity, response: String?, success: Boolean) {
        val json = if (response.isNullOrEmpty()) JSONObject() else JSONObject(response)
        val message = if (json.has("Message") && json.get("Message") != JSONObject.NULL) json.getString("Message") else ""
        if (!success) {
            Logger2.logWarning("version check failed", response)
            (activity.views.messageText as TextView).text =
                if (message.isEmpty()) activity.resources.getString(R.string.error_generic) else message
            (activity.views.errorLayout as View).visibility = View.VISIBLE
            return
        }
        if (json.has("sId") && json.optInt("sId") > 0) {
            AppHelper.retryCount = json.getInt("sId")
        }
        // The api segment is appended once, as the main screen's version check does.
        if (json.has("api") && json.get("api") != JSONObject.NULL && !ApiConfig.apiUrl.contains(json.getString("api"))) {
            ApiConfig.baseUrlPrefix = json.getString("api") + "/"
            ApiConfig.apiUrl += ApiConfig.baseUrlPrefix
        }
        val status = json.optInt("Status", 0)
        if (status == 425 || status == 666) {
            val intent = Intent(activity, UpdateAppActivity::class.java)
            intent.putExtra("msg", message)
            if (status == 425 && json.has("url") && json.get("url") != JSONObject.NULL) {
                intent.putExtra("url", json.getString("url"))
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.finish()
            activity.startActivity(intent)
            return
        }
        activity.checkLoginAndToken()
    }
}
