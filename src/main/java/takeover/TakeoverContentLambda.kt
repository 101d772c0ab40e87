package takeover

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.garrevio.solsato.model.TakeoverModel
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewModelScope
import com.garrevio.solsato.model.NavData
import kotlinx.coroutines.launch
import ui.TakeoverSurface

class TakeoverContentLambda(
    private val fragment: TakeoverSheetFragment,
    private val kind: Int = 0,
) : (Any?, Any?) -> Unit {

    // Kind 1 is the sheet's content (called with the composer and flags); any other kind is the
    // page choice.
    override fun invoke(p1: Any?, p2: Any?) {
        if (kind == 1) Content() else select(p1 as NavData, p2 as Int)
    }

    // Reports the chosen page, hands its navigation to the fragment's callback and closes the takeover.
    fun select(navData: NavData, index: Int) {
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
        // A plain local, not remembered, so it returns to -1 on every recomposition; the page
        // content reads and writes it within one pass.
        val previousIndex = Ref.IntRef().apply { element = -1 }
        val navList = fragment.takeoverViewModel.solsatoLiveData.observeAsState()

        TakeoverSurface(0f) {
            // observeAsState hands out a mutable state, which the page content takes.
            TakeoverPageContent(navList as MutableState<List<TakeoverModel>?>, fragment, previousIndex)
                .invoke(androidx.compose.foundation.layout.p_2.a, currentComposer, 0)
        }
    }
}
