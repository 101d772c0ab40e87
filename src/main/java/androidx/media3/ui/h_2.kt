package androidx.media3.ui

import adapter.NotificationAdapter
import android.app.Activity
import android.content.Intent
import android.view.View
import app.adapter.MultiTypeAdapter
import br.talvoria.flamengo.EscalarTimeActivity
import br.talvoria.flamengo.RankingActivity
import br.talvoria.flamengo.ShareCampoActivity
import data.NotificationData

/**
 * Row and button clicks merged into one listener: host is the screen or adapter, id the row's
 * value, kind what the click does.
 * 1: a notification row (id is its position) goes to the list's notification listener.
 * 2, 3: a position row of the profile opens the ranking.
 * 4: a position tab of the ranking asks for that position's ranking from its first page.
 * 5: the shared line-up's button opens the line-up builder again with this formation.
 */
class h_2(@JvmField val host: Any, @JvmField val id: Int, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                val adapter = host as MultiTypeAdapter
                @Suppress("UNCHECKED_CAST")
                val notification = (adapter.items as List<NotificationData>)[id]
                (adapter.listener as NotificationAdapter.Listener).onNotificationClick(notification)
            }
            2, 3 -> {
                val activity = host as Activity
                activity.startActivity(Intent(activity, RankingActivity::class.java))
            }
            4 -> {
                val activity = host as RankingActivity
                activity.selectedId = id
                activity.page = 1
                activity.requestRanking(id, activity.page)
            }
            else -> {
                val activity = host as ShareCampoActivity
                val intent = Intent(activity, EscalarTimeActivity::class.java)
                intent.putExtra("id", activity.escalationId)
                intent.putExtra("esquema", id)
                activity.startActivity(intent)
            }
        }
    }
}
