// Stand-in for the merged semantics lambdas of Compose's own composables, shrunk into the semantics
// package: kind 25 is foundation Image's block (its content description, role Image); the other kind
// the code makes, 3, is material3 dialogs' block (the pane title).
package semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role

class SemanticsBlock(private val value: String, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            25 -> {
                receiver.contentDescription = value
                receiver.role = Role.Image
            }
            else -> receiver.paneTitle = value
        }
    }
}
