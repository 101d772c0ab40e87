// Stand-in for Material's shrunk K.K_2, the linear progress indicator the loading view shows.
package K

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object K_2 {
    @JvmStatic
    fun a(modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) =
        androidx.compose.material3.P_2.b(modifier, color, trackColor, strokeCap, composer, changed)
}
