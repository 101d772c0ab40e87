/*
 * Games list fragment that inflates its layout into views, with the c button wired to a
 * ClickDispatcher. Each onShow gets the activity-scoped GamesViewModel, observes its card and
 * button LiveData through ListObserver and calls loadGames; onHide removes both observers, and
 * onStart reports a screen view through ScreenTracker while attached.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import games.GamesViewModel
import app.photo.ImageLoader2 as ScreenTracker

open class ListFragment() : LazyLoadFragment() {
    var views: com.google.crypto.tink.g_2? = null

    lateinit var viewModel: GamesViewModel
    /**
     * Stays -1 with the no-argument constructor; the selID constructor stores its argument here.
     */
    var selectedIndex: Int = -1

    constructor(selID: Int) : this() {
        this.selectedIndex = selID
    }

    final override fun onShow() {
        viewModel = ViewModelProvider(requireActivity())[GamesViewModel::class.java]
        viewModel.cardLiveData.observe(this, ListObserver(this, 0))
        viewModel.btnLiveData.observe(this, ListObserver(this, 1))
        viewModel.setCallback(null)
        viewModel.loadGames(requireActivity())
    }

    final override fun onHide() {
        // Both removals share one try: if viewModel was never assigned because no onShow ran, the
        // exception is logged and neither runs.
        try {
            viewModel.cardLiveData.removeObservers(this)
            viewModel.btnLiveData.removeObservers(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val res = inflater.inflate(2131558586, container, false)
        val vw = com.google.crypto.tink.g_2()
        vw.a = res.findViewById<View>(2131362441)
        vw.d = res.findViewById<RecyclerView>(2131362670)
        vw.b = res.findViewById<LinearLayoutCompat>(2131362039)
        val txtInfoRecorrencia = res.findViewById<TextView>(2131362832)
        vw.c = res.findViewById<Button>(2131361966)
        (vw.c as Button).setOnClickListener(app.cashback.ClickDispatcher(this, 15))
        res.findViewById<View>(2131363138)
        views = vw
        return res
    }

    final override fun onStart() {
        super.onStart()

        // isAdded guards requireContext, which throws when the fragment is not attached to a
        // context.
        if (isAdded) {
            ScreenTracker.track(requireContext(), 303)
        }
    }

}
