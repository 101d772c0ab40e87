package logger

import android.util.Log
import app.player.BasePlayer
import logging.LogLevel

class KoinLogger : BasePlayer {
    // 0 writes every message to Logcat, 1 drops every message
    val mode: Int

    /**
     * Only this constructor sets mode 0, so only these instances write to Logcat.
     */
    constructor() : super(12, false) {
        mode = 0
    }

    /**
     * The level constructor sets mode 1, so this instance logs nothing.
     */
    constructor(level: LogLevel) : super(level, 12) {
        mode = 1
    }

    override fun logMessage(level: LogLevel, msg: String) {
        when (mode) {
            0 -> when (level) {
                LogLevel.DEBUG -> Log.d("[Koin]", msg)
                LogLevel.INFO -> Log.i("[Koin]", msg)
                LogLevel.ERROR -> Log.e("[Koin]", msg)
                LogLevel.WARNING -> Log.w("[Koin]", msg)
                else -> Log.e("[Koin]", msg)
            }
            else -> { }
        }
    }
}
