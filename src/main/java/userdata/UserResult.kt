package userdata

import models.user.UserModel

/**
 * The outcome of reading the user: on success the user (null when the stored record is empty),
 * otherwise the message to show.
 */
data class UserResult(
    val success: Boolean,
    val user: UserModel? = null,
    val message: String? = null,
)
