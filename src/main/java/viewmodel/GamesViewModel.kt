package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.y_2

/**
 * The games screens' shared view model (one per activity): the image of the quiz question shown
 * now, which the screens around the quiz read.
 */
class GamesViewModel : ViewModel() {
    val imageUrl = y_2<String?>(null)

    fun setImageUrl(url: String?) {
        imageUrl.l(url)
    }
}
