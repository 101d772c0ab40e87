/*
 * Wraps a loaded EventHubModel as a UiState subtype.
 */
package app.eventhub.model

data class Success(val data:EventHubModel):UiState()
