/*
 * Shows a card built from a Header, then either an item list or an empty state, chosen by whether
 * items is empty. Every callback is passed through unchanged to showInfoCard, showList or
 * EmptyState.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.r0_2
import app.eventhub.model.Header
import eventhub.ui.EventHubActionLambda
import list.showList

@Composable
fun showModalCard(
    header: Header,
    items: List<Any?>,
    isCompact: Boolean,
    onClickFooter: EventHubActionLambda,
    onItemEvent: r0_2,
    onClickClose: () -> Unit,
    onClickRetry: EventHubActionLambda,
    onEmptyAction: EventHubActionLambda
) {
    Column (
        modifier = Modifier.fillMaxWidth()
    ) {
        // Falls back to an empty label when the cta chain yields null.
        val footerTitle = header.cta?.title ?: ""

        // bg and img go to the card's two image slots, and text becomes its body.
        showInfoCard(
            title = header.bg,
            subtitle = header.img,
            body = header.text,
            footer = footerTitle,
            compact = isCompact,
            onPrimaryClick = onClickFooter,
            onSecondaryClick = onClickClose
        )

        if(items.isNotEmpty()) {
            showList(
                Modifier.fillMaxWidth(),
                items,
                onItemEvent
            )
        }
        else {
            EmptyState(onEmptyAction, onClickRetry)
        }
    }
}
