package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.core.DispatchingFunction2

/**
 * The tickets tab: a composed view whose content (DispatchingFunction2 kind 5) loads the tickets
 * for this fragment's activity and draws them.
 */
class TicketsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent(ComposableLambda(-1425390790, DispatchingFunction2(this, 5), true) as Function2<Composer, Int, Unit>)
        return view
    }
}
