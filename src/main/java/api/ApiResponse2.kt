/*
 * Carries the outcome of a user or badge request: an ok flag plus whichever optional user, badges,
 * image or message applies.
 */
package api

import data.BadgeData
import models.user.UserModel

data class ApiResponse2(
    val ok: Boolean,
    val userModel: UserModel? = null,
    val badges: List<BadgeData?>? = null,
    val userImage: String? = null,
    val message: String? = null
) {

    override fun toString(): String =
        "ApiResponse(ok=$ok, userModel=$userModel, badges=$badges, userImage=$userImage, message=$message)"
}
