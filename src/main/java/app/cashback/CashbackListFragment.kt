/*
 * Shows a paged list of cashback stores and a popup that can be shown once, driven by JSON
 * responses from CashbackPageViewModel. Page 1 rebuilds the adapter with a summary row, and later
 * pages append rows. A response passed in the arguments is shown on first display instead of
 * loading page 1. onCreateView stores the views, onShow wires the view-model callbacks and loads
 * or replays data, and onHide detaches them. The popup lives in the activity layout, and
 * AnimatorCallbackAdapter kinds 0 and 1 handle its hiding and fade-in.
 */
package app.cashback

import br.talvoria.flamengo.R
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cashback.ui.CashbackRow
import app.cashback.ui.CashbackStoreAdapter
import binding.HeaderBinding
import cashback.CashbackPageViewModel
import cashback.CashbackViewModel
import com.airbnb.lottie.network.c_2
import com.airbnb.lottie.network.d_2
import com.google.gson.Gson
import errors.ErrorHandler
import features.cashback.data.CashbackItem
import fragments.LazyLoadFragment
import java.util.Arrays
import org.json.JSONException
import org.json.JSONObject

class CashbackListFragment : LazyLoadFragment() {

    lateinit var views: HeaderBinding
    lateinit var viewModel: CashbackViewModel
    /**
     * Scoped to this fragment, unlike viewModel, which is shared through the activity; its page
     * value separates page-1 work from appended pages.
     */
    lateinit var itemsViewModel: CashbackPageViewModel
    /**
     * Created only by a page-1 response with items; a later page arriving first would read it
     * before it is set and throw.
     */
    lateinit var adapter: CashbackStoreAdapter
    /**
     * Set from the response argument in onCreateView and consumed once by onShow.
     */
    var pendingResponse: JSONObject? = null
    /**
     * True while the popup may still be shown; the kind-0 end callback in AnimatorCallbackAdapter
     * sets it false after hiding the popup.
     */
    var popupShown = true

    override fun onShow() {
        viewModel = ViewModelProvider(requireActivity())[CashbackViewModel::class.java]
        viewModel.selectedPage.l(273)

        // Initialize items viewmodel
        itemsViewModel = ViewModelProvider(this)[CashbackPageViewModel::class.java]
        // Only non-null responses are shown.
        itemsViewModel.data.f(this) { item: JSONObject? ->
            if (item != null) showResponse(item)
        }
        itemsViewModel.loading.f(this) { loading: Boolean? ->
            if (loading == null) return@f
            // Only page 1 forwards the flag to the screen's spinner (the shared success stream,
            // which the activity reads as "loading"); other pages load under the list.
            if (itemsViewModel.page == 1) {
                viewModel.success.l(loading)
            }
        }

        // A saved response is replayed as page 1 without calling loadHome; otherwise paging
        // restarts at page 1 with hasMore reset.
        if (pendingResponse == null) {
            val activity = requireActivity()
            itemsViewModel.page = 1
            itemsViewModel.hasMore = true
            itemsViewModel.loadHome(activity)
        } else {
            itemsViewModel.page = 1
            showResponse(pendingResponse)
            pendingResponse = null
        }
    }

    override fun onHide() {
        // Each call has its own try, so a failure on data does not skip loading. If onShow never
        // ran, the lateinit access throws and is swallowed here too.
        try { itemsViewModel.data.j(this) } catch (seen: Exception) { ErrorHandler.onIgnoredError() }
        try { itemsViewModel.loading.j(this) } catch (seen: Exception) { ErrorHandler.onIgnoredError() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity: Activity = this.requireActivity()
        val view: View = inflater.inflate(R.layout.fragment_cashback_list, container, false)
        views = HeaderBinding(0).apply {
            this.root = view
            this.recycler = view.findViewById<RecyclerView>(R.id.recycler)
            // Popup views come from the activity, not this fragment's layout.
            this.popup = activity.findViewById<ConstraintLayout>(R.id.popup)
            activity.findViewById<LinearLayout>(R.id.popup_content)
            this.popupHeader = activity.findViewById<TextView>(R.id.popup_header)
            this.popupTitle = activity.findViewById<TextView>(R.id.popup_title)
            this.popupSubtitle = activity.findViewById<TextView>(R.id.popup_subtitle)
        }
        if (arguments != null) {
            if (arguments!!.containsKey("response")) {
                try {
                    pendingResponse = JSONObject(arguments!!.getString("response"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // Dropping the arguments after reading means a recreated view does not replay the same
            // response; onShow then calls loadHome instead.
            arguments = null
        }
        return views.root as View
    }

    fun showResponse(jsonObject: JSONObject?) {
        if (jsonObject != null) {
            try {
                // page is required: without it getInt throws, the outer catch skips the whole
                // response, and only the final line runs. margin is optional and becomes null when
                // absent.
                val page = jsonObject.getInt("page")
                val bottomPadding = if (jsonObject.has("margin")) jsonObject.getInt("margin") else null
                if (jsonObject.has("object")) {
                    val items: ArrayList<CashbackRow> = ArrayList()
                    val zip = jsonObject.getJSONObject("object")

                    if (zip.has("header")) {
                        viewModel.loading.l(zip.getString("header"))
                    }
                    if (zip.has("tag")) {
                        viewModel.navigation.l(zip.getString("tag"))
                    }
                    if (zip.has("items")) {
                        // items is a string holding a JSON array, parsed by Gson into CashbackItem
                        // objects. An empty array changes nothing, so a page 1 with no items keeps
                        // the old adapter.
                        val itemsArray = Gson().fromJson(
                            zip.getString("items"),
                            Array<CashbackItem>::class.java
                        )
                        val itemsList = Arrays.asList(*itemsArray)

                        if (!itemsList.isEmpty()) {
                            if (page == 1) {
                                // optDouble yields NaN when total_balance is missing. The summary
                                // row (type 1) goes first, ahead of the items.
                                val totalBalance = zip.optDouble("total_balance")
                                val itemsTitle = zip.optString("items_title")
                                val summary = d_2()
                                summary.first = totalBalance
                                summary.second = itemsTitle
                                val summaryRow = CashbackRow()
                                summaryRow.type = 1
                                summaryRow.amount = summary
                                items.add(summaryRow)
                                for (item in itemsList) {
                                    items.add(CashbackRow(item))
                                }
                                // null counts as not loading.
                                val isLoading = itemsViewModel.loading.e() == true
                                adapter = CashbackStoreAdapter(requireActivity(), bottomPadding, items, isLoading, c_2(this, 15))
                                (views.recycler as RecyclerView).adapter = adapter
                                (views.recycler as RecyclerView).setLayoutManager(LinearLayoutManager(requireActivity()))
                                (views.recycler as RecyclerView).setItemAnimator(null)
                                (views.recycler as RecyclerView).setNestedScrollingEnabled(false)
                            } else {
                                // Append items for pagination
                                for (item in itemsList) {
                                    items.add(CashbackRow(item))
                                }
                                // Here items holds only the new rows, with no summary. Example:
                                // after page 1 with 10 items, rows holds 11 (summary plus items),
                                // and 10 more items are inserted at position 11 with a count of
                                // 10.
                                val previousSize = adapter.rows.size
                                val newItemsCount = items.size
                                adapter.rows.addAll(items)
                                adapter.notifyItemRangeInserted(previousSize, newItemsCount)
                            }
                        }
                    }

                    // Show the popup on the first page
                    if (page == 1) {
                        try {
                            // Shown only on page 1 and only while popupShown is true. The three
                            // strings are read before the popup is touched, so a missing one
                            // leaves the popup as it was, and the exception is logged below.
                            if (zip.has("popup") && popupShown) {
                                val obj = JSONObject(zip.getString("popup"))
                                (views.popupHeader as TextView).text = obj.getString("header")
                                (views.popupTitle as TextView).text = obj.getString("title")
                                (views.popupSubtitle as TextView).text = obj.getString("subtitle")
                                (views.popup as ConstraintLayout).alpha = 0.0f
                                (views.popup as ConstraintLayout).visibility = View.VISIBLE
                                (views.popup as ConstraintLayout).animate().alpha(1f).setDuration(500)
                                    .setListener(AnimatorCallbackAdapter(this, 1))
                            } else {
                                (views.popup as ConstraintLayout).visibility = View.GONE
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // Also reached for null or malformed responses, so the spinner is always cleared.
        viewModel.success.l(false)
    }

}
