package app.runnables

import androidx.recyclerview.widget.RecyclerView
import fragments.ClubsFragment

/**
 * Posted UI action on [target] with [arg]; [kind] selects it. Kind 22 scrolls the clubs list of a
 * ClubsFragment (its view 2131362437) to the club in arg once the list has its adapter.
 */
class DispatchRunnable(val kind: Int, val target: Any, val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            22 -> {
                val fragment = target as ClubsFragment
                val clubs = fragment.clubAdapter.g as List<*>
                val position = clubs.indexOf(arg)
                if (position >= 0) {
                    fragment.requireView().findViewById<RecyclerView>(2131362437)!!.scrollToPosition(position)
                }
            }
        }
    }
}
