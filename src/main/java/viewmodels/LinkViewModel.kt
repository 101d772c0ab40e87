package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The web tab's state: the link to show ([linkData]) and the message of a failed load
 * ([errorData], also read as errorMessage; the screen sets it back to null once shown).
 */
class LinkViewModel : ViewModel() {
    val linkData = MutableLiveData<String?>()
    val errorData = MutableLiveData<String?>()
    val errorMessage: MutableLiveData<String?> get() = errorData
}
