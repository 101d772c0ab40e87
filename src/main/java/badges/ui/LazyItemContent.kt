/*
 * Lazy-list item body that, unless the composer may skip, passes h_2.d a modifier built by J_2.d
 * from the badge_spacer_height dimension in dp. The class holds no state, so a single shared
 * Instance can serve every use.
 */
package badges.ui

import br.talvoria.flamengo.R
import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.twitter.sdk.android.tweetcomposer.UiUtils

class LazyItemContent : Function3<LazyItemScope, Composer, Int, Unit>
{
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    )
    {
        // nothing changed and the composer may skip: leave the group as it is
        if ((changed and 0x51) == 16 && composer.r())
        {
            composer.v()
        }
        else
        {
            h_2.d(composer, J_2.d(Modifier, UiUtils.dimenToDp(R.dimen.badge_spacer_height, composer)))
        }
    }
    companion object
    {
        @JvmField
        val Instance = LazyItemContent()
    }
}
