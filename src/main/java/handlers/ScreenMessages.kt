package handlers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Toast
import br.talvoria.flamengo.CentralNoticiasActivity
import br.talvoria.flamengo.EscalarTimeActivity
import br.talvoria.flamengo.ItemLojaActivity
import br.talvoria.flamengo.LojaActivity
import br.talvoria.flamengo.LojaTimeActivity
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.MatchHistoryActivity
import br.talvoria.flamengo.NotificationFragment
import br.talvoria.flamengo.OptInActivity
import br.talvoria.flamengo.PalpiteDetailActivity
import br.talvoria.flamengo.PalpitesListActivity
import br.talvoria.flamengo.PerfilAtletaActivity
import br.talvoria.flamengo.PlayerActivity
import br.talvoria.flamengo.PlaylistActivity
import br.talvoria.flamengo.QuizActivity
import br.talvoria.flamengo.R
import br.talvoria.flamengo.RankingActivity
import br.talvoria.flamengo.SejaPremiumActivity
import br.talvoria.flamengo.ShareCampoActivity
import br.talvoria.flamengo.VideoActivity
import com.google.gson.Gson
import fragments.AgendaFragment
import data.AtletaData
import data.BannerData
import data.BannerLojaData
import data.FilterData
import data.MatchHistoryData
import data.NotificationData
import data.OptInData
import data.PartidaData
import data.PalpiteData
import data.PalpiteDetailData
import data.PlayersData
import data.PlaylistItemData
import data.PositonData
import data.ProdutoData
import data.ProdutoFData
import data.QuizData
import data.RankData
import data.VideosData
import org.json.JSONArray
import org.json.JSONObject

/**
 * The answers to the screens' requests, taken on the thread of the screen's handler. A message
 * carries the request's "opId", its "response" (the answer's JSON text) and "success". The answer
 * holds its data under "Object": one record, or a list under "itens" (or as the Object itself).
 * A failed answer shows the server's "Message" (or the generic error). kind names the screen, as
 * in [HandlerCallback].
 */
object ScreenMessages {
    private val gson = Gson()

    @JvmStatic
    fun handle(target: Any, kind: Int, msg: Message): Boolean {
        if (kind == 1) {
            // The store item's download progress: what 1 carries the percentage in arg1.
            val activity = target as ItemLojaActivity
            if (msg.what == 1) {
                activity.progressBar?.progress = msg.arg1
                activity.statusText?.text = "${msg.arg1}%"
            }
            return true
        }
        val data = msg.data
        val opId = data.getInt("opId")
        val json = answer(data)
        // A purchase's answer (store item, opId 2) releases the purchase button held while it was out.
        if (kind == 0 && opId == 2) (target as ItemLojaActivity).views.link.isEnabled = true
        if (!data.getBoolean("success")) {
            showError(target, json)
            return true
        }
        when (kind) {
            0 -> {
                val activity = target as ItemLojaActivity
                // opId 1 is the product's rules (HTML in Object); 0 the product, 2 the item bought.
                if (opId == 1) activity.showDescriptionDialog(json.optString("Object"))
                else activity.bindProduct(record(json, ProdutoData::class.java) ?: return true)
                if (opId == 2) {
                    // Coins were spent: the server's confirmation, the new balance here, and home
                    // asks for it (getSaldo) when it shows next.
                    Toast.makeText(activity, json.optString("Message"), Toast.LENGTH_LONG).show()
                    activity.viewModel.loadProfile()
                    MainActivity.instance?.balancePending = true
                }
            }
            3 -> (target as AgendaFragment).populateTabs(list(json, "itens", PartidaData::class.java), json.optJSONObject("Object")?.optInt("hide") ?: 0)
            7 -> {
                val activity = target as CentralNoticiasActivity
                if (opId == 1) activity.populateFilters(list(json, "itens", FilterData::class.java))
                else activity.showNoticias(list(json, "itens", BannerData::class.java))
            }
            8 -> {
                val activity = target as EscalarTimeActivity
                if (opId == 0) {
                    val obj = json.optJSONObject("Object") ?: return true
                    if (obj.has("banner") && !obj.isNull("banner")) {
                        activity.banner = gson.fromJson(obj.getString("banner"), BannerLojaData::class.java)
                        activity.bindBanner()
                    }
                }
            }
            9 -> (target as LojaActivity).showProductGroups(
                list(json, "itens", ProdutoData::class.java),
                list(json, "grupos", PositonData::class.java)
            )
            10 -> {
                val activity = target as LojaTimeActivity
                if (opId == 1) activity.addCategoryButtons(list(json, "itens", FilterData::class.java))
                else activity.showProducts(list(json, "itens", ProdutoFData::class.java))
            }
            11 -> (target as MatchHistoryActivity).bindMatch(record(json, MatchHistoryData::class.java) ?: return true)
            12 -> {
                val fragment = target as NotificationFragment
                // opId 1 answers "mark all read": the list is loaded again from its first page.
                if (opId == 1) {
                    fragment.refreshing = true
                    fragment.page = 1
                    fragment.fetchNotifications()
                } else fragment.showNotifications(list(json, "itens", NotificationData::class.java))
            }
            13 -> (target as OptInActivity).bindCampaign(record(json, OptInData::class.java) ?: return true)
            14 -> (target as PalpiteDetailActivity).showResults(list(json, "itens", PalpiteDetailData::class.java))
            15 -> (target as PalpitesListActivity).showPalpites(list(json, "itens", PalpiteData::class.java))
            16 -> (target as PerfilAtletaActivity).showAthlete(record(json, AtletaData::class.java) ?: return true)
            17 -> if (opId == 0) (target as PlayerActivity).bindAudio(record(json, PlaylistItemData::class.java) ?: return true)
            18 -> (target as PlaylistActivity).showPlaylists(list(json, "itens", PlaylistItemData::class.java))
            19 -> if (opId == 0) (target as QuizActivity).showQuestion(record(json, QuizData::class.java) ?: return true)
            20 -> {
                val activity = target as RankingActivity
                if (opId == 0) {
                    activity.showPositions(list(json, "itens", PositonData::class.java))
                } else {
                    val obj = json.optJSONObject("Object")
                    val user = if (obj != null && obj.has("user") && !obj.isNull("user")) gson.fromJson(obj.getString("user"), RankData::class.java) else null
                    activity.showRanking(list(json, "itens", RankData::class.java), user)
                }
            }
            21 -> {
                val obj = json.optJSONObject("Object") ?: return true
                (target as ShareCampoActivity).showPlayers(obj.optInt("esquema", 1), list(json, "itens", PlayersData::class.java))
            }
            23 -> if (opId == 0) playVideo(target as VideoActivity, record(json, VideosData::class.java) ?: return true)
            else -> return false
        }
        return true
    }

    /**
     * A pushed video's answer: an exclusive video sends a user who is not premium (isStarted) to
     * the premium offer; any other plays from its link, once (a resume does not ask again).
     */
    private fun playVideo(activity: VideoActivity, video: VideosData) {
        if (video.isStd && !activity.isStarted) {
            activity.startActivity(Intent(activity, SejaPremiumActivity::class.java))
            activity.finish()
            return
        }
        activity.isPush = false
        activity.link = video.embed
        activity.isExclusive = video.isStd
        if (video.isStd) {
            activity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        (activity.views.d as View).visibility = View.GONE
        (activity.views.b as WebView).visibility = View.VISIBLE
        activity.loadPageIfConnected()
    }

    private fun answer(data: Bundle): JSONObject {
        val text = data.getString("response")
        return try {
            if (text.isNullOrEmpty() || text == "null") JSONObject() else JSONObject(text)
        } catch (e: Exception) {
            JSONObject()
        }
    }

    /** The answer's Object read as one record; null when there is none. */
    private fun <T> record(json: JSONObject, type: Class<T>): T? {
        val obj = json.opt("Object")
        return if (obj is JSONObject) gson.fromJson(obj.toString(), type) else null
    }

    /** The list under key of the answer's Object, or the Object itself when it is a list. */
    private fun <T> list(json: JSONObject, key: String, type: Class<T>): ArrayList<T> {
        val items = when (val obj = json.opt("Object")) {
            is JSONArray -> obj
            is JSONObject -> obj.optJSONArray(key)
            else -> null
        } ?: return ArrayList()
        val result = ArrayList<T>(items.length())
        for (i in 0 until items.length()) {
            result.add(gson.fromJson(items.get(i).toString(), type))
        }
        return result
    }

    private fun showError(target: Any, json: JSONObject) {
        val activity = when (target) {
            is Activity -> target
            is androidx.fragment.app.Fragment -> target.activity ?: return
            else -> return
        }
        val message = json.optString("Message", json.optString("msg", ""))
        val text = if (message.isEmpty() || message == "null") activity.getString(R.string.error_generic) else message
        if (target is ItemLojaActivity) {
            target.showMessageDialog2(text)
        } else {
            Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
        }
    }
}
