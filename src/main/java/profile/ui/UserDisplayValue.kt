/*
 * Variant 0 clears the banner state and returns Unit, 1 returns the CPF with all but its first
 * three digits masked, any other number returns the birth date.
 */
package profile.ui

import app.account2.UserViewModel
import com.twitter.sdk.android.core.e
import app.photo.ImageLoader2 as DateUtils

class UserDisplayValue(
    
    val viewModel: UserViewModel,
    
    val variant: Int
) {

    operator fun invoke(): Any {
        var formattedDate: String
        if (variant == 0) {
            viewModel.bannerState.value = null
            return Unit
        }
        if (variant == 1) {
            val model = viewModel.user
            // Only the first three digits of the CPF are shown
            val cpfVal = if (model?.cpf.isNullOrEmpty()) "" else {
                val cpf = e.Q(viewModel.user?.cpf)
                cpf.substring(0, 3) + ".***.***-**"
            }
            return cpfVal
        }
    
        val dn = viewModel.user?.dn
        formattedDate = if (dn.isNullOrEmpty()) "" else {
            // Dashes in the formatted date become slashes; a missing birth date gives an empty
            // string.
            DateUtils.formatDate(viewModel.user?.dn).replace("-", "/")
        }
        return formattedDate
    }
}
