package badges.ui

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListState
import app.account.UserViewModel2
import data.BadgeData
import kotlinx.coroutines.coroutineScope

/** Loads the user and the first page of badges (see [UserViewModel2.loadAll]). */
internal suspend fun UserViewModel2.loadBadges(activity: Activity) = loadAll(activity)

/** At the end of the list, fetches the next page of badges (ActivityCheckContinuation). */
internal suspend fun UserViewModel2.checkListEnd(state: LazyListState, activity: Activity) = coroutineScope {
    ActivityCheckContinuation(state, this@checkListEnd, activity).invoke(this)
}

/** Closes the error dialog. */
internal fun UserViewModel2.clearErrorState() {
    errorState.value = null
}

/** The badges screen as its lowered callers call it (BadgesScreen.content), with the composer and flags. */
object BadgesScreen {
    @JvmStatic
    fun content(
        activity: Activity,
        viewModel: UserViewModel2,
        onInfoBtnClick: () -> Any?,
        onItemClick: (BadgeData) -> Any?,
        onPointsClick: () -> Any?,
        onLikesClick: () -> Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = BadgesContent(activity, viewModel, onInfoBtnClick, onItemClick, onPointsClick, onLikesClick)
}
