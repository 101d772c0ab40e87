/*
 * Lists news in a RecyclerView, page by page. fetchNoticias sends a getNoticias GET with the
 * filter and current page and routes both success and failure to BannerLoadCallback. showNoticias
 * builds the adapter on the first batch and appends later batches to it. onResume hooks the
 * activity-scoped AuthViewModel's result data to ScreenUpdateObserver and starts loadSession, and
 * onStop drops that observer.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import account.AccountViewModel as AuthViewModel
import app.feed.NewsAdapter
import gb.ApiRequest
import app.ui.observers.ScreenUpdateObserver
import app.auth.UserSession
import app.feed.ActionClickListener
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R

/**
 * _filter defaults to -1 and is sent as the filter parameter as given.
 */
class NoticiasFragment(val _filter: Int = -1) : Fragment() {
    var recyclerView: RecyclerView? = null
    var adapter: NewsAdapter? = null
    var viewModel: AuthViewModel? = null
    /**
     * Page number sent by fetchNoticias; it starts at 1 and is not advanced here.
     */
    @JvmField var page = 1
    @JvmField var hasMore = false
    fun fetchNoticias() {
        val request = ApiRequest(requireActivity())
        request.appendNullableParam(_filter, "filter")
        request.appendNullableParam(page, "page")
        request.successCallback = BannerLoadCallback(this)
        request.failureCallback = BannerLoadCallback(this)
        request.sendGetRequest("getNoticias")
    }

    fun showNoticias(news: ArrayList<Any?>?) {
        // The first call needs recyclerView from onCreateView and hands the adapter the news list
        // as is, even null; any later call throws on a null list because of news!!.
        if (adapter == null) {
            adapter = NewsAdapter()
            adapter!!.context = activity
            adapter!!.news = news
            adapter!!.listener = ActionClickListener(this, 28)
            adapter!!.useTitle = true
            recyclerView!!.layoutManager = LinearLayoutManager(activity)
            recyclerView!!.adapter = adapter
        } else {
            // Later batches are appended and then the whole list is redrawn, so two pages of 10
            // items show 20 rows.
            adapter!!.news.addAll(news!!)
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_feed, container, false)
        recyclerView = view.findViewById(R.id.recycler_view)
        return view
    }

    override fun onResume() {
        super.onResume()
        val session = UserSession(activity, MainActivity.prefs)
        val activity: FragmentActivity = requireActivity()
        viewModel = ViewModelProvider(activity).get<AuthViewModel>(AuthViewModel::class.java)
        viewModel!!.session = session
        // The observer is tied to this fragment and removed in onStop; one left by an earlier
        // resume without a stop is removed first, so repeated resumes do not stack observers.
        viewModel!!.getResultLiveData().removeObservers(this)
        viewModel!!.getResultLiveData().observe(this, ScreenUpdateObserver(this, 1))
        viewModel!!.loadSession(true)
    }

    override fun onStop() {
        super.onStop()
        try {
            // Throws if onResume never set viewModel; the exception is printed and ignored.
            viewModel!!.getResultLiveData().removeObservers(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
