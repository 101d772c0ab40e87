package app.eventhub.model

/**
 * The app a LogEvent comes from.
 */
class AppInfo
