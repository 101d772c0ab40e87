/*
 * Shows one profile field with its title chosen by variant and its value read from observed state,
 * so it recomposes when that state changes.
 */
package profile.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import profile.ProfileField

class UserDetailItem(
    
    private val valueState: State<String>,
    
    private val variant: Int
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        var title: String
        if (variant == 0) {
            title = "G\u00caNERO"
        } else if (variant == 1) {
            title = "DATA DE NASCIMENTO"
        } else {
            title = "CPF"
        }
        // Any variant other than 0 or 1 gets the CPF title and passes false as the third argument.
        if (variant == 0 || variant == 1) {
            ProfileField(title, valueState.value)
        } else {
            ProfileField(title, valueState.value, false)
        }
    }
}
