/*
 * Shows one profile field from a user model, with name, e-mail or phone chosen by variant; any
 * variant other than 0 or 1 shows the phone.
 */
package profile.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.twitter.sdk.android.core.e
import models.user.UserModel
import profile.ProfileField

class UserInfoItem(
    
    private val user: UserModel,
    
    private val variant: Int
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val title: String
        val value: String
        if (variant == 0) {
            title = "NOME"
            value = user.nome
        } else if (variant == 1) {
            title = "E-MAIL"
            value = user.email
        } else {
            title = "TELEFONE"
            value = if (user.celular.isNotEmpty()) {
                // A non-empty phone is formatted with this mask pattern, and an empty one shows an
                // empty value.
                e.G(user.celular, "(##) #####-####")
            } else ""
        }
        ProfileField(title, value)
    }
}
