/*
 * Singleton function object that forwards each NavData to the main activity's menu.
 */
package app.ui2

import br.talvoria.flamengo.MainActivity
import com.garrevio.solsato.model.NavData

class NavDataHandler private constructor() : (NavData) -> Unit {

    companion object {
        private val singleton = NavDataHandler()

        val instance: NavDataHandler
            get() = singleton
    }

    override fun invoke(navData: NavData) {
        // Throws if startMenu is still null.
        MainActivity.startMenu!!.handleNav(navData)
    }

}
