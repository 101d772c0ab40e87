package app.eventhub.model

/**
 * The device a LogEvent comes from.
 */
class DeviceInfo
