/*
 * Activity that hands itself to a lazily built TicketsViewModel, asks it to load tickets and then
 * renders TicketsContent with that view model through Compose.
 */
package features.tickets.ui.screens

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import tickets.ui.TicketsContent
import viewmodels.ViewModelHolder as TicketsViewModel

class TicketsScreen : ComponentActivity() {

    /**
     * Built on first access, which in onCreate is the full-screen check when that extra equals 1,
     * otherwise the activity assignment.
     */
    private val viewModel by lazy {
        TicketsViewModel(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hide the system bars when opened in full-screen mode
        if (intent.getIntExtra("fullScreen", 0) == 1) {
            viewModel.activity!!.window.decorView.systemUiVisibility = 4871
        }
        viewModel.activity = this
        viewModel.loadTickets()
        setContent { TicketsCompose(this@TicketsScreen) }
    }

    @Composable
    fun TicketsCompose(screen: TicketsScreen) {
        TicketsContent(screen.viewModel)
    }

}
