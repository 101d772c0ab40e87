/*
 * A UserModel callback that discards its argument; IGNORE_USER is the shared instance.
 */
package app.profile2

import models.user.UserModel

class IgnoreUserModel : Function1<UserModel?, Unit>
{
    override fun invoke(model: UserModel?)
    {

    }

    companion object
    {
        @JvmStatic
        val IGNORE_USER = IgnoreUserModel()
    }
}
