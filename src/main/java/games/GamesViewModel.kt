package games

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.y_2
import base.BaseViewModel
import com.google.gson.Gson
import data.ResearchGroupData
import gb.ApiRequest
import utils.async.AsyncCall

/**
 * The games screen's state, shared by its tabs (activity-scoped): the research group being shown
 * (null shows the list of groups), the header image of the open item, the research groups with the
 * label of the list's button, and the modal open on the quiz tab.
 */
class GamesViewModel : BaseViewModel() {
    val researchLiveData = MutableLiveData<ResearchGroupData?>()
    val gameLiveData = MutableLiveData<String?>()
    val cardLiveData = MutableLiveData<List<ResearchGroupData>?>()
    val btnLiveData = MutableLiveData<String?>()
    val modal = y_2<Any?>()

    /** Told when the groups arrive; null for none. */
    @JvmField
    var callback: Runnable? = null

    fun setCallback(callback: Runnable?) {
        this.callback = callback
    }

    fun selectResearch(data: ResearchGroupData?) {
        researchLiveData.value = data
    }

    fun setImageUrl(url: String?) {
        gameLiveData.value = url
    }

    fun currentModal(): y_2<Any?> = modal

    /**
     * Asks for the research groups. The reply's items go to cardLiveData and its "btn" text to
     * btnLiveData; a failed reply gives an empty list.
     */
    fun loadGames(activity: Activity) {
        val request = ApiRequest(activity)
        request.successCallback = AsyncCall.AsyncCallback { response ->
            val payload = response.optJSONObject("Object") ?: response.optJSONObject("object")
            val items = payload?.optString("items")
            val groups = if (items.isNullOrEmpty()) emptyList()
                else Gson().fromJson(items, Array<ResearchGroupData>::class.java).toList()
            cardLiveData.postValue(groups)
            btnLiveData.postValue(payload?.optString("btn"))
            callback?.run()
        }
        request.failureCallback = AsyncCall.AsyncCallback { cardLiveData.postValue(emptyList()) }
        request.sendGetRequest("pesquisas/getGrupos")
    }
}
