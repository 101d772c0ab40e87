/*
 * Holds a paged list of takeover models and the ids picked for reporting. loadSolsato fetches a
 * page from the repository on viewModelScope and publishes it through solsatoLiveData; addTakeover
 * records each id once, and reportTakeover sends the gathered ids.
 */
package app.solsato.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrevio.solsato.model.TakeoverModel
import com.garrevio.solsato.repositories.TakeoverRepository
import kotlinx.coroutines.launch

class TakeoverViewModel(private val repository: TakeoverRepository) : ViewModel() {

    val solsatoLiveData = MutableLiveData<List<TakeoverModel>>()

    // Ids of the solsato picked for reporting.
    val selectedIds = arrayListOf<Int>()
    private val selectedSolsato = MutableLiveData<List<Int>>()

    fun loadSolsato(page: Int) {
        viewModelScope.launch {
            solsatoLiveData.value = repository.getSolsato(page)
        }
    }

    fun addTakeover(takeover: TakeoverModel) {
        if (!selectedIds.contains(takeover.id)) {
            selectedIds.add(takeover.id)
        }
    }

    fun reportTakeover(takeoverId: Int?) {
        viewModelScope.launch {
            // Sends the picked ids as a new list of strings, and passes takeoverId through even
            // when it is null.
            repository.setSolsato(ArrayList(selectedIds.map { it.toString() }), takeoverId)
        }
    }

}
