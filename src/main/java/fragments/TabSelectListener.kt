package fragments

import com.google.android.material.tabs.TabLayout

/**
 * The games tab's tab listener: tab 0 shows the research (the group held by the view model, or the
 * old research screen when research groups are off), tab 1 the palpites and tab 2 the quiz of the
 * fragment's game. Other positions show nothing new.
 */
class TabSelectListener(private val owner: GamesFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val navigator = owner.adapter ?: return
        when (tab.position) {
            0 -> {
                if (owner.researchEnabled) {
                    val viewModel = owner.gamesViewModel!!
                    viewModel.selectResearch(viewModel.researchLiveData.value)
                } else {
                    navigator.d(OldPesquisaFragment(owner.gameId), "PesquisaFragment", "Jogos", true)
                }
            }
            1 -> navigator.d(PalpitesFragment(), "PalpitesFragment", "Jogos", true)
            2 -> navigator.d(QuizFragment(owner.gameId), "QuizFragment", "Jogos", true)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
