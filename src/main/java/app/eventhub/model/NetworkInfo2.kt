package app.eventhub.model

/**
 * The network a LogEvent was sent over.
 */
class NetworkInfo2
