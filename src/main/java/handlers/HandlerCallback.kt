package handlers

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import app.photo.ApiConfig
import app.util.AppHelper
import br.talvoria.flamengo.R
import br.talvoria.flamengo.SplashActivity
import br.talvoria.flamengo.UpdateAppActivity
import com.google.gson.Gson
import data.GraficValues
import fragments.ChartFragment
import gb.ApiRequest
import logging.Logger2
import org.json.JSONObject

/**
 * The screens' message callbacks in one class: kind selects the role and target is the object
 * the role works on. Kind 22 handles the splash's version answer (opId 1); kind 24 hands an
 * [ApiRequest]'s reply to [ApiRequest.handleResponse] on the handler's thread; kind 4 draws the
 * player chart's values. The other screens' answers are read by [ScreenMessages]; a kind neither
 * knows leaves the message unhandled.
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
            4 -> {
                val json = data.getString("response")?.let { JSONObject(it) } ?: JSONObject()
                if (data.getBoolean("success")) onChartValues(data.getInt("opId"), json)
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
            else -> ScreenMessages.handle(target, kind, msg)
        }
    }

    /**
     * The player chart's values: opId is the period asked (1 current, 2 previous, 3 last); its
     * values are kept for redrawing and drawn now, the first two moved to the end.
     */
    private fun onChartValues(opId: Int, json: JSONObject) {
        val chart = target as ChartFragment
        val list = json.optJSONObject("Object")?.optJSONArray("itens") ?: return
        val values = ArrayList(Gson().fromJson(list.toString(), Array<GraficValues>::class.java).asList())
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
