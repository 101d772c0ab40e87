/*
 * Draws the badges screen: a cropped full-screen background, then either a loading view or, once a
 * user is present, the profile header above a lazy list of badges, with an error view on top when
 * the view model holds an error. All state is read from the view model, which is told to load
 * badges once and to check the list end whenever scrolling starts or stops.
 */
package badges.ui

import app.account.UserViewModel2
import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import data.BadgeData
import com.twitter.sdk.android.tweetui.b_2
import ui.dialog.LoadingView
import app.profile.UserProfileScreen
import ui.GridContentLambda

@Composable
fun BadgesContent(
    activity: Activity,
    badgesViewModel: UserViewModel2,
    onInfoBtnClick: () -> Any?,
    onItemClick: (BadgeData) -> Any?,
    onPointsClick: () -> Any?,
    onLikesClick: () -> Any?
)
{
    val density = LocalDensity.current
    val listState = rememberLazyListState()
    // Keyed on Unit, so badges load once when the composable enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit)
    {
        badgesViewModel.loadBadges(activity)
    }
    // Restarted whenever isScrollInProgress flips, so checkListEnd runs both when a scroll begins
    // and when it ends.
    LaunchedEffect(listState.isScrollInProgress)
    {
        badgesViewModel.checkListEnd(listState, activity)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
    )
    {
        Image(
            painter = painterResource(2131230954),
            contentDescription = "background image",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // While loading, only the background and the loading view are shown.
        if (badgesViewModel.isLoading.value)
        {
            LoadingView.showLoading()
        }
        else
        {
            if (badgesViewModel.userState.value != null)
            {
                Column(
                    modifier = Modifier.fillMaxSize(),
                )
                {
                    // The click handlers are wrapped so their return values are dropped.
                    UserProfileScreen.ProfileContent(
                        badgesViewModel.userState.value!!,
                        { onInfoBtnClick.invoke() },
                        { onPointsClick.invoke() },
                        { onLikesClick.invoke() },
                        currentComposer, 0
                    )
                    if (badgesViewModel.userState.value != null)
                    {
                        LazyColumn(
                            modifier = J_2.b(Modifier, 1.0f),
                            state = listState,
                            content = GridContentLambda(
                                density,
                                badgesViewModel,
                                onItemClick, 3
                            )
                        )
                    }
                }
            }
        }
    }

    // Checked outside the Box, so the error shows whether or not loading is in progress; the
    // lambda given to b_2.a clears the error state.
    if (badgesViewModel.errorState.value != null)
    {
        b_2.a(null, badgesViewModel.errorState.value!!, { badgesViewModel.clearErrorState() })
    }
}
