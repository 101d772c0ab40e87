/*
 * A modifier node that keeps its place in requester's list in step with attachment: it is added on
 * attach and removed on detach.
 */
package ui.relocation

import app.jobs.InputModifierBase

import androidx.compose.foundation.relocation.BringIntoViewRequester

internal class BringIntoViewRequesterNode : InputModifierBase() {

    var requester: BringIntoViewRequester? = null

    override val shouldAutoInvalidate = false

    override fun onAttach() {
        // Removing the node first keeps it from being listed twice when attach runs again.
        if (requester is BringIntoViewRequesterImpl) {
            (requester as? BringIntoViewRequesterImpl)?.requests?.remove(this)
        }
        (requester as? BringIntoViewRequesterImpl)?.requests?.add(this)
    }

    override fun onDetach() {
        (requester as? BringIntoViewRequesterImpl)?.requests?.remove(this)
    }
}
