package features.profile.ui.screens

import androidx.compose.runtime.Composable
import app.profile2.ProfileComposeContent
import features.profile.ui.activity.ProfileActivity

/** The profile activity's content: the profile screen in the app's theme (ProfileComposeContent kind 1). */
@Composable
fun ProfileScreen(activity: ProfileActivity) {
    ProfileComposeContent(activity, 1)()
}
