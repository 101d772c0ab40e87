/*
 * Keeps the arguments of one LabeledTextField call so the Compose runtime can run that call again
 * later as a (Composer, Int) function.
 */
package profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposition callback that runs LabeledTextField again with the captured arguments.
class LabeledTextContent(
    val title: String,
    val subtitle: String?,
    val enabled: Boolean,
    val hint: String,
    val onClick: () -> Unit,
    val changed: Int,
    val mask: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The flags passed in are ignored; the captured changed bits, with the lowest bit set, go
        // through updateChangedFlags, and mask is passed on unchanged.
        LabeledTextField(title, subtitle, enabled, hint, onClick, composer, updateChangedFlags(changed or 1), mask)
    }
}
