/*
 * Holds ComposeState values for the user, avatar, banner and login flag, each created by
 * ComposeUpdater.stateOf on MainDispatcherScope.DEFAULT, plus a lazily built AccountUserRepository
 * reached through ensureSession.
 */
package app.account2

import androidx.lifecycle.O_2
import androidx.lifecycle.AccountUserRepository
import androidx.media3.common.a_2
import app.compose.ComposeState
import O.d_2 as ComposeUpdater
import O.S_2 as MainDispatcherScope
import models.user.UserModel

class UserViewModel : O_2() {

    private var sessionManager: AccountUserRepository? = null

    var documentsHelper: a_2? = null

    val userState: ComposeState<UserModel?> = ComposeUpdater.stateOf(
        null,
        MainDispatcherScope.DEFAULT
    )

    val avatarState: ComposeState<Any?> = ComposeUpdater.stateOf(
        null,
        MainDispatcherScope.DEFAULT
    )

    val bannerState: ComposeState<Any?> = ComposeUpdater.stateOf(
        null,
        MainDispatcherScope.DEFAULT
    )

    val loggedIn: ComposeState<Boolean?> = ComposeUpdater.stateOf(
        false,
        MainDispatcherScope.DEFAULT
    )

    /**
     * Read-only view of userState; null until something such as UserImageUpdater sets it.
     */
    val user: UserModel? get() = userState.value

    /**
     * Builds the repository with 29 on the first call and caches it in sessionManager, so later
     * calls share that one instance.
     */
    fun ensureSession(): AccountUserRepository = sessionManager ?: AccountUserRepository(29).also { sessionManager = it }

}
