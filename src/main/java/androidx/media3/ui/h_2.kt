package androidx.media3.ui

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.account2.LoadRegulationJob
import app.account2.UserViewModel
import app.profile2.ProfileStateHandler
import br.talvoria.flamengo.RankingActivity
import features.profile.ui.activity.ProfileCompatActivity
import kotlinx.coroutines.launch

/**
 * A click on a position (ranking phase or profile document) with its [id]; [kind] picks the
 * screen. Kind 2 (profile): loads the position's regulation and shows it through
 * ProfileStateHandler kind 0, which only shows it while the profile is marked as editing. Kind 4
 * (ranking): selects the phase and asks for its first page.
 */
class h_2(private val activity: Activity, private val id: Int, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                val screen = activity as ProfileCompatActivity
                screen.isEditing = true
                val viewModel = ViewModelProvider(screen)[UserViewModel::class.java]
                viewModel.viewModelScope.launch {
                    LoadRegulationJob(viewModel, screen, id) { ProfileStateHandler(screen, 0)(it) }.run()
                }
            }
            4 -> {
                val screen = activity as RankingActivity
                screen.selectedId = id
                screen.page = 1
                screen.requestRanking(id, 1)
            }
        }
    }
}
