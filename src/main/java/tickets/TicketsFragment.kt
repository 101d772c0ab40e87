package tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import tickets.ui.TicketsContent
import viewmodels.ViewModelHolder as TicketsViewModel

/**
 * The tickets tab of the start menu: the tickets screen's content in a fragment. Each view
 * creation loads the tickets again.
 */
class TicketsFragment : Fragment() {

    private val viewModel by lazy {
        TicketsViewModel(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.activity = requireActivity()
        viewModel.loadTickets()
        val view = ComposeView(requireContext())
        view.setContent { TicketsContent(viewModel) }
        return view
    }
}
