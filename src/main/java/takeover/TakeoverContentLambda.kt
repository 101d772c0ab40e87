package takeover

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewModelScope
import com.garrevio.solsato.model.NavData
import kotlinx.coroutines.launch
import ui.TakeoverSurface

class TakeoverContentLambda(
    private val fragment: TakeoverSheetFragment,
) : (NavData, Int) -> Unit {

    // Reports the chosen page, hands it to the fragment's callback and closes the takeover.
    override fun invoke(navData: NavData, index: Int) {
        // The report runs only while the fragment is attached and something is selected; the page
        // callback and dismiss below run either way.
        if (fragment.isAdded) {
            val viewModel = fragment.takeoverViewModel
            if (viewModel.selectedIds.isNotEmpty()) {
                viewModel.viewModelScope.launch {
                    viewModel.reportTakeover(index)
                }
            }
        }

        fragment.onPageSelected(navData)
        fragment.dismiss()
    }

    @Composable
    fun Content() {
        // A plain local, not remembered, so it returns to -1 on every recomposition; the getter
        // and setter lambdas share it within one pass.
        var previousIndex = -1
        val navList = fragment.takeoverViewModel.solsatoLiveData.observeAsState()

        TakeoverSurface(0f) {
            TakeoverPageContent(navList, fragment, { previousIndex }, { previousIndex = it })
        }
    }
}
