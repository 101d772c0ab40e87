package app.eventhub.model

/**
 * The operating system a LogEvent comes from.
 */
class OsInfo
