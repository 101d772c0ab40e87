package app.eventhub.model

/**
 * State of the event hub screen: loading, loaded (Success) or failed.
 */
sealed class UiState

object UiStateLoading : UiState()

object UiStateError : UiState()
