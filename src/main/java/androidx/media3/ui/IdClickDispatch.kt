package androidx.media3.ui

import adapter.NotificationAdapter
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.account2.LoadRegulationJob
import app.account2.UserViewModel
import app.adapter.MultiTypeAdapter
import app.profile2.ProfileStateHandler
import br.talvoria.flamengo.EscalarTimeActivity
import br.talvoria.flamengo.RankingActivity
import br.talvoria.flamengo.ShareCampoActivity
import data.NotificationData
import features.profile.ui.activity.ProfileCompatActivity
import kotlinx.coroutines.launch

/**
 * A click on a row or button with its [id]; [kind] picks what it does. Kind 1: a notification row
 * (id is its position) goes to the list's notification listener. Kind 4 (ranking): selects the
 * phase and asks for its first page. Kind 5: the shared line-up's button opens the line-up
 * builder again with this formation.
 */
class IdClickDispatch(private val host: Any, private val id: Int, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val adapter = host as MultiTypeAdapter
                @Suppress("UNCHECKED_CAST")
                val notification = (adapter.items as List<NotificationData>)[id]
                (adapter.listener as NotificationAdapter.Listener).onNotificationClick(notification)
            }
            4 -> {
                val screen = host as RankingActivity
                screen.selectedId = id
                screen.page = 1
                screen.requestRanking(id, 1)
            }
            5 -> {
                val screen = host as ShareCampoActivity
                val intent = Intent(screen, EscalarTimeActivity::class.java)
                intent.putExtra("id", screen.escalationId)
                intent.putExtra("esquema", id)
                screen.startActivity(intent)
            }
        }
    }
}
