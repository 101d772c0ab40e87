package app.eventhub.model

/**
 * One logged event: when and what happened, on which app and device; network and OS are optional.
 */
data class LogEvent(
    val timestamp: Long,
    val type: String,
    val app: AppInfo,
    val device: DeviceInfo,
    val network: NetworkInfo2?,
    val os: OsInfo?
)
