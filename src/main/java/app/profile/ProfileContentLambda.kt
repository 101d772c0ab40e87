/*
 * Captures a profile model and three callbacks so a profile composable can be replayed when its
 * restart scope runs. kind selects which composable is called. UserProfileScreen.ProfileContent
 * registers this class with kind 0 when it ends its restart group.
 */
package app.profile

import O.d_2 as ComposeUpdater
import profile.ProfileScreen

import androidx.compose.runtime.Composer

import models.user.UserModel

/** Restart lambda for the profile composables: kind 0 re-runs UserProfileScreen.ProfileContent, any other kind ProfileScreen (which needs a model). */
class ProfileContentLambda(
    val model: UserModel?,
    val onBackClick: () -> Unit,
    val onLogout: () -> Unit,
    val onChangeUserImage: () -> Unit,
    val changedFlags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only kind 0 forwards the composer and flags, with bit 0 ORed in. Any other kind calls
        // ProfileScreen with neither, and model!! throws NullPointerException if the model is
        // null.
        when (kind) {
            0 -> UserProfileScreen.ProfileContent(
                model,
                onBackClick,
                onLogout,
                onChangeUserImage,
                composer,
                ComposeUpdater.updateChangedFlags(changedFlags or 1)
            )
            else -> ProfileScreen(
                model!!,
                onBackClick,
                onLogout,
                onChangeUserImage
            )
        }
    }
}
