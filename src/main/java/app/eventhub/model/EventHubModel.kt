/*
 * Holds an optional header and the list of items to show.
 */
package app.eventhub.model

data class EventHubModel(
    val header: Header?,
    val items: List<Item>
)
