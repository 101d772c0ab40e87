/*
 * Carries an ok flag, an optional user, image and message, and a code; the text form shows all but
 * code.
 */
package api.response

import models.user.UserModel

data class UserResponse(
    val ok: Boolean,
    val user: UserModel? = null,
    val userImage: String? = null,
    val message: String? = null,
    val code: Int = 0
) {
    override fun toString(): String =
        "ApiResponse(ok=$ok, userModel=$user, userImage=$userImage, message=$message)"
}
