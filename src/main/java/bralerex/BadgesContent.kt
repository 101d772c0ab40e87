/*
 * Renders the badges screen for BadgesActivity as Compose lambdas. Any kind other than 0 calls
 * F_2.a with a kind 0 instance passed through W.c_2.c. Kind 0 draws BadgesScreen with the
 * activity's UserViewModel2 and four callbacks built from BadgesActivityAction and
 * BadgeDialogAction.
 */
package bralerex

import app.account.UserViewModel2
import androidx.compose.runtime.Composer
import features.badges.ui.activity.BadgesActivity
import badges.ui.BadgesContent as BadgesScreen

class BadgesContent(
    private val activity: BadgesActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // nothing to recompose when the inputs did not change
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Throws ClassCastException unless the activity's viewModel holds a
                    // UserViewModel2.
                    val value = activity.viewModel.value as UserViewModel2
                    // The callbacks, in order, are: going back (action 3), the detail dialog for
                    // the BadgeData passed in, exit confirmation (action 4), and permission plus
                    // picker (action 5).
                    BadgesScreen(
                        activity,
                        value,
                        { BadgesActivityAction(activity, 3)() },
                        { BadgeDialogAction(activity, 1)(it) },
                        { BadgesActivityAction(activity, 4)() },
                        { BadgesActivityAction(activity, 5)() },
                    )
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.F_2.a(
                        null,
                        null,
                        null,
                        W.c_2.c(474234394, composer, BadgesContent(activity, 0)),
                        composer,
                        3072,
                    )
                }
            }
        }
    }
}
