/*
 * Adds a fixed vertical gap, sized from a dimension resource, between items of a lazy list; as an
 * object it keeps no state.
 */
package profile.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.twitter.sdk.android.tweetcomposer.UiUtils

object SpacerItem {
    
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        androidx.compose.foundation.layout.Spacer(
            Modifier.height(
                UiUtils.dimenToDp(com.app.nextangular.R.dimen.physical_dimen_15)
            )
        )
    }
}
