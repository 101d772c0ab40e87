/*
 * Renders the tickets screen from a view-model holder in one of three states. With data present,
 * refresh requested and no error, it shows a background, an optional header and the item list. An
 * error without data shows only the background. Every other combination shows the background with
 * a loading view.
 */
package tickets.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.twitter.sdk.android.tweetcomposer.ScreenBackground
import com.twitter.sdk.android.tweetcomposer.sdpToFloat
import components.HeaderBackground
import components.TicketsHeader
import features.tickets.datas.TicketsData
import ui.dialog.LoadingView
import viewmodels.ViewModelHolder as TicketsViewModel

@Composable
fun TicketsContent(ticketsViewModel: TicketsViewModel) {
    val ticketsState: TicketsData? = ticketsViewModel.ticketsData

    val error by ticketsViewModel.error
    val shouldRefresh: Boolean by ticketsViewModel.shouldRefresh

    // The fallback branch also catches an error that arrives while data is still present, and data
    // present while shouldRefresh is false.
    if (ticketsState != null && shouldRefresh && error == null) {

        // Runs on every composition of this branch, not once, since it is called directly rather
        // than from an effect.
        ticketsViewModel.onContentShown(278)

        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxSize()
        ) {
            ScreenBackground()

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                /*  header data */
                if (ticketsViewModel.ticketsData?.header?.id != -1)
                    // A null ticketsData or header makes the id null, which is not -1. The box and
                    // HeaderBackground are then still drawn, but TicketsHeader is skipped.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(250.sdpToFloat())
                    ) {

                        HeaderBackground()

                        ticketsViewModel.ticketsData?.header?.let {
                            // Member references pass the view model's hidingView and open as the
                            // header's callbacks.
                            TicketsHeader(
                                it,
                                ticketsViewModel::hidingView,
                                ticketsViewModel::open
                            )
                        }
                    }

                /*  Items data */
                ticketsViewModel.ticketsData?.items?.let {
                    if (it.size > 0)
                        // Drawn only for a non-empty list, and TicketItems receives the whole view
                        // model rather than the list.
                        TicketItems(ticketsViewModel)
                }

            }
        }
    }
    else if (error != null && ticketsState == null) {
        ScreenBackground()
    }
    else {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize()
        ) {

            ScreenBackground()
            // Called during composition, so it repeats each time this branch recomposes.
            LoadingView.showLoading()
        }
    }
}
