/*
 * Compose entry point for the profile screen: mode 0 renders ProfileScreen with the activity's
 * profileState and one callback per user action, each a ProfileMenuAction or ProfileDialogAction
 * bound to the same activity; any other mode passes a mode-0 instance as content to F_2.a.
 */
package app.profile2

import androidx.compose.material3.F_2
import androidx.compose.runtime.Composable
import features.profile.ui.activity.ProfileActivity
import profile.ui.ProfileScreen

class ProfileComposeContent(
    @JvmField val activity: ProfileActivity,
    @JvmField val actionType: Int
) {

    @Composable
    operator fun invoke() {
        when (actionType) {
            0 -> {
                // Each numeric code picks the branch its action object runs when the screen calls
                // it, so the order of these arguments must match ProfileScreen's parameters.
                ProfileScreen(
                    activity.profileState,
                    ProfileMenuAction(activity, 2),
                    ProfileDialogAction(activity, 1),
                    ProfileMenuAction(activity, 3),
                    ProfileMenuAction(activity, 4),
                    ProfileMenuAction(activity, 5),
                    ProfileMenuAction(activity, 6),
                    ProfileMenuAction(activity, 7),
                    ProfileMenuAction(activity, 8)
                )
            }
            else -> {
                F_2.a(null, null, null) { ProfileComposeContent(activity, 0)() }
            }
        }
    }
}
