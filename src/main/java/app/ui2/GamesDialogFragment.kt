package app.ui2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.FragmentsHolderController
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import games.GamesViewModel
import tracking.TrackingFactory

/**
 * The games (research, palpite and quiz tabs) as a bottom sheet over the screen that opened it.
 * [pushType] ("pesquisa", "palpite" or "quiz") picks the first tab and [gameId] the item a push
 * named; both are used once and then cleared.
 */
class GamesDialogFragment() : BottomSheetDialogFragment() {

    /** The sheet's views. */
    class ViewHolder(root: View) {
        val tabLayout: TabLayout = root.findViewById<TabLayout>(R.id.tabs)!!
        val headerImage: ImageView = root.findViewById<ImageView>(R.id.logo_view)!!
        val headerOverlay: View? = root.findViewById<View>(R.id.header_layout)
        val animatedLayout: View? = root.findViewById<View>(R.id.header_container)
        val bannerLayout: LinearLayout? = root.findViewById<LinearLayout>(R.id.banner_layout)
        val fragmentContainer: FrameLayout = root.findViewById<FrameLayout>(R.id.content_container)!!
    }

    var viewHolder: ViewHolder? = null
    var fragmentNavigator: FragmentsHolderController? = null
    var gamesViewModel: GamesViewModel? = null
    val researchEnabled = true
    var pushType = ""
    var gameId = -1

    constructor(context: Context, pushType: String, gameId: Int = -1) : this() {
        this.pushType = pushType
        this.gameId = gameId
    }

    /** Shows the sheet under [tag] in [manager]. */
    fun p(manager: FragmentManager, tag: String) {
        show(manager, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BackPressDialog(this, requireContext())
        dialog.setOnShowListener(DialogShowListener(this, 0))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        val holder = ViewHolder(view)
        viewHolder = holder
        fragmentNavigator = FragmentsHolderController(childFragmentManager, R.id.content_container, TrackingFactory(21))
        for (title in arrayOf("Pesquisa", "Palpite", "Quiz")) {
            holder.tabLayout.addTab(holder.tabLayout.newTab().setText(title), false)
        }
        holder.tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
        return view
    }

    override fun onStart() {
        super.onStart()
        val viewModel = ViewModelProvider(requireActivity())[GamesViewModel::class.java]
        gamesViewModel = viewModel
        viewModel.researchLiveData.observe(this) { MultiModeCallback(this, 0).invoke(it) }
        viewModel.gameLiveData.observe(this) { MultiModeCallback(this, 1).invoke(it) }
        // On the first start a pushed palpite or quiz opens its tab (a pushed quiz with its id);
        // anything else starts on the research tab. Later starts keep the tab the user is on.
        if (viewHolder!!.tabLayout.selectedTabPosition == -1) {
            val tab = when (pushType) {
                "palpite" -> 1
                "quiz" -> 2
                else -> 0
            }
            MainActivity.startMenu?.quizFromPush = tab == 2 && gameId > 0
            viewHolder!!.tabLayout.getTabAt(tab)!!.select()
            pushType = ""
        }
    }

    override fun onStop() {
        super.onStop()
        gamesViewModel?.researchLiveData?.removeObservers(this)
        gamesViewModel?.gameLiveData?.removeObservers(this)
    }
}
