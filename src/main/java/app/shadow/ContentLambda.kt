/*
 * Renders the held state with the composer, either by passing it to l.f or to TicketsContent,
 * depending on kind.
 */
package app.shadow

import androidx.compose.runtime.Composer
import O.d_2 as ComposeUpdater
import kotlin.jvm.internal.Lambda
import kotlin.reflect.l
import tickets.ui.TicketsContent
import viewmodels.ViewModelHolder as TicketsUiState

class ContentLambda(val content: TicketsUiState, val changedFlags: Int, val kind: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // kind selects which content function is rendered
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The lowest bit is set on changedFlags before the update, and the composer's own
                // changed argument is not used here.
                l.f(content, composer, ComposeUpdater.updateChangedFlags(changedFlags or 1))
            }
            else -> {
                TicketsContent(content)
            }
        }
    }
}
