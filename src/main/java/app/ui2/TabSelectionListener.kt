/*
 * Tab listener for the games dialog fragment that resets the header and rebuilds the content area
 * on each selection. Tab 0 re-selects the current research when research is enabled and otherwise
 * shows the older research fragment. Tab 1 shows the guesses fragment, and tab 2 shows the quiz.
 * Each fragment receives the owner's gameId.
 */
package app.ui2

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab as a_2
import fragments.OldPesquisaFragment
import fragments.PalpitesFragment
import fragments.QuizFragment

class TabSelectionListener(private val owner: GamesDialogFragment):
    TabLayout.OnTabSelectedListener{

    override fun onTabUnselected(tab: a_2) {

    }

    override fun onTabReselected(tab: a_2) {

    }

    override fun onTabSelected(tab: a_2) {

        // INVISIBLE keeps the header's space while GONE removes the overlay; MultiModeCallback's
        // URL mode sets both visible again.
        owner.viewHolder!!.headerImage.visibility = View.INVISIBLE
        owner.viewHolder?.headerOverlay?.visibility = View.GONE
        val position = tab.position

        val viewHolder = owner.viewHolder!!
        // Cleared before a branch is chosen, so any position above 2 leaves the container empty.
        viewHolder.fragmentContainer.removeAllViews()
        when (position) {
            0 ->{
                if(owner.researchEnabled) {
                    // Re-submits the current research value, which may be null, so observers of
                    // the selection rebuild the first tab from the same state.
                    val research =
                        owner.gamesViewModel!!.researchLiveData.value
                    owner.gamesViewModel!!.selectResearch(
                        research
                    )
                }
                else
                    owner.fragmentNavigator!!.d(
                        OldPesquisaFragment(owner.gameId),
                        "PesquisaFragment",
                        "Jogos",
                        true)
            }
            1 -> owner.fragmentNavigator!!.d(
                    PalpitesFragment(owner.gameId),
                    "PalpitesFragment",
                    "Jogos",
                    true)
            2 -> {
                // Its only effect is to throw IllegalStateException when the fragment has no
                // activity, before the quiz is handed on.
                owner.requireActivity()
                owner.fragmentNavigator!!.d(
                    QuizFragment(owner.gameId),
                    "QuizFragment",
                    "Jogos",
                    true)
            }
        }
    }
}
